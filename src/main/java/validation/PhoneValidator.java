package validation;

/**
 * Tells a mainland China mobile number (11 digits starting with 1) from other account names.
 */
public final class PhoneValidator {
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
