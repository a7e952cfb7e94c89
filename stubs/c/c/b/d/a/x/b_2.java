// Stand-in for the Google mobile ads SDK's InitializationStatus (obfuscated c.c.b.d.a.x.b_2; not
// served): the stand-in has no mediation adapters, so the status carries nothing.
package c.c.b.d.a.x;

public final class b_2 {
}
