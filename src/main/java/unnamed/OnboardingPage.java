package unnamed;

/**
 * One onboarding page: a title, a text and an image.
 */
public final class OnboardingPage {
    public final String title;
    public final String description;
    public final int imageResource;

    public OnboardingPage(String title, String description, int imageResource) {
        this.title = title;
        this.description = description;
        this.imageResource = imageResource;
    }
}
