/*
 * Builds chat strings; errorMessage joins prefix, error label and cause, in that order.
 */
package fr.alvario.uhs.utils;

public class ChatUtils {


    /**
     * Public and non-final, so reassigning these alters all later messages.
     */
    public static String ERROR_MESSAGE = "§4Error! §cCause: ",
            PREFIX = "§6[§eUHC Scenarios§6] ";


    public static String errorMessage(String cause) {
        return getPrefix() + ERROR_MESSAGE + cause;
    }


    public static String getPrefix() {
        return PREFIX;
    }
}
