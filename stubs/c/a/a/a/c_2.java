// Stand-in for the Play Install Referrer library's InstallReferrerStateListener (obfuscated
// c.a.a.a.c_2; not served): told the setup's response code.
package c.a.a.a;

public interface c_2 {
    void a(int responseCode);
}
