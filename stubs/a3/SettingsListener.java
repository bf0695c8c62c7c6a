// Stand-in for an obfuscated success-listener interface (a3): play-services-tasks' OnSuccessListener
// of an untyped result, under the name the project's SettingsCache implements.
// Why: an obfuscated name that no served package has. It adds no members.
package a3;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SettingsListener extends OnSuccessListener<Object> {
}
