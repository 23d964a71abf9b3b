package app.passenger

import android.text.method.PasswordTransformationMethod

/**
 * Draws the field's text masked; the text itself stays as typed.
 */
class MaskTransformation : PasswordTransformationMethod()
