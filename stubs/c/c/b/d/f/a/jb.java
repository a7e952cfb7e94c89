// Stand-in for the Google mobile ads SDK's mediation adapter creator (obfuscated
// c.c.b.d.f.a.jb; not served): the stand-in has no mediation adapters, so it holds nothing.
package c.c.b.d.f.a;

public final class jb {
}
