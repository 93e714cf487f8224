// Stand-in for the User Messaging Platform's FormError (consent service not served here).
package com.google.android.ump;

public class FormError {
}
