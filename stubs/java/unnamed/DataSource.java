// Stands in for the media library's DataSource and its factory.
package unnamed;

public interface DataSource {
    void h(TransferListener transferListener);

    interface Factory {
        DataSource createDataSource();
    }
}
