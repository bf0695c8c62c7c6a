// Stand-in for the R class of ironSource's mediation SDK (com.ironsource.sdk.mediation.R): the SDK
// is not served here. The app reads two of its colours; they point at the app's own colours of the
// same names.
package com.ironsource.sdk.mediation;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int white = com.telvinia.wedding.dress.women.photo.editor.R.color.white;
        public static final int grey = com.telvinia.wedding.dress.women.photo.editor.R.color.grey;
    }
}
