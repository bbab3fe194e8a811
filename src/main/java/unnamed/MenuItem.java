/*
 * Holds the data for one list row: text and image fields set by the full constructor or by
 * setters, fields for a native ad row, and a list of child items. Two setters are aliases, so data
 * keyed under either name lands in the same field: setImageUrl writes image and setHeader writes
 * category. isAd reports only the ad flag. That flag stays false until setAd(true) is called,
 * whatever nativeAd holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A home menu row, a news item with its steps, or a native ad.
 */
public class MenuItem {
    private String image;
    private String category;
    private String title;
    private String description;
    /**
     * Only the full constructor sets this, and there is no setter, so items built with the empty
     * constructor keep 0.
     */
    private int imageResource;
    private String url;
    private int id;
    private boolean ad;
    private String adTitle;
    private NativeAd.Image icon;
    private String callToAction;
    private NativeAd nativeAd;
    /**
     * Created once per item and never replaced; callers add children through the list that
     * getItems returns.
     */
    private final List<MenuItem> items = new ArrayList<>();

    public MenuItem() {
    }

    /**
     * Sets only the row fields; the ad fields keep their defaults, false and null.
     */
    public MenuItem(String image, String category, String title, String description, int imageResource, String url, int id) {
        this.image = image;
        this.category = category;
        this.title = title;
        this.description = description;
        this.imageResource = imageResource;
        this.url = url;
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String image) {
        setImage(image);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHeader(String category) {
        setCategory(category);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** News ids are numbers stored as text. */
    public void setId(String id) {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text such as
        // "12a", and id then keeps its old value.
        this.id = Integer.parseInt(id);
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Returns the item's own list rather than a copy, so a caller's changes show in this item.
     */
    public List<MenuItem> getItems() {
        return items;
    }
}
