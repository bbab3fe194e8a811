// Stands in for the media library's RendererConfiguration of an enabled renderer.
package unnamed;

public final class RendererSetup {
}
