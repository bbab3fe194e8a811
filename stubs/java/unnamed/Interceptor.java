// Stands in for the view-inflation library's interceptor.
package unnamed;

public interface Interceptor {

    InflationResult intercept(Chain chain);
}
