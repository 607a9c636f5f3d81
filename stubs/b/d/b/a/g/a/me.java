// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name).
package b.d.b.a.g.a;

public class me {
}
