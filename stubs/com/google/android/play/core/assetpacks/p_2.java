// Stand-in for Play Core's obfuscated pack-file naming (com.google.android.play.core.assetpacks.p).
// Why: an obfuscated Play Core internal that no served package has. Only the called member: the
// names of version directories, which are whole numbers.
package com.google.android.play.core.assetpacks;

import java.util.regex.Pattern;

public final class p_2 {
    public static final Pattern a = Pattern.compile("[0-9]+");

    private p_2() {
    }
}
