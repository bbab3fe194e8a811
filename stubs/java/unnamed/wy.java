// Stands in for the media library's DataSource and its factory.
package unnamed;

public interface wy {
    void h(en2 transferListener);

    interface a {
        wy a();
    }
}
