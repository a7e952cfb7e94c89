// Stand-in for an unidentified library's class (obfuscated c.g.a.c_2; not served): only the static
// int b that the random video call screen resets.
package c.g.a;

public class c_2 {
    public static int b;
}
