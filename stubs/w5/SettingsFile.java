// Stand-in for an obfuscated settings source (w5) that the project's SettingsCache can be set to.
// Why: an obfuscated name that no served package has. Nothing is called on it.
package w5;

public interface SettingsFile {
}
