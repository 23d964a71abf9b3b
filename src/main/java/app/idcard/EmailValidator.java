package app.idcard;

import app.util.ValidatorUtils;

/**
 * The e-mail check of the overseas login and registration forms.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return ValidatorUtils.isValid(email, 1);
    }
}
