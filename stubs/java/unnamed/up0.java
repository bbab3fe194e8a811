// Stands in for the Google Mobile Ads SDK's FullScreenContentCallback: clicked (a), dismissed (b),
// failed to show (c), impression (d), shown (e).
package unnamed;

public interface up0 {

    void a();

    void b();

    void c(AdShowError error);

    void d();

    void e();
}
