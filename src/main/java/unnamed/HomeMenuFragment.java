/*
 * Shows a list menu behind a progress dialog the user cannot cancel, until buildMenu runs. That
 * happens either at once or after one native ad loads or fails. buildMenu lists the ad first if
 * there is one, then the movies and TV-show sections, any news rows read from preferences, and a
 * notifications row. It then sets the adapter and dismisses the dialog. Clicks are routed to
 * MainActivity by row title.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.priletia.watch.movies.free.online.MainActivity;
import com.priletia.watch.movies.free.online.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeMenuFragment extends Fragment {

    /**
     * Rows in display order; the adapter is built from this list, so a ListView position is also
     * an index into it.
     */
    public ArrayList menuItems;

    public ArrayList adItems;

    public ListView listView;
    public MenuAdapter menuAdapter;
    public ProgressDialog progressDialog;

    /**
     * The ad callback reads this to check isLoading, so it is assigned from build() before loadAds
     * can start any callback.
     */
    public AdLoader adLoader = null;

    public HomeMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_utility, container, false);
        listView = (ListView) v.findViewById(R.id.listView);

        menuItems = new ArrayList();
        adItems = new ArrayList();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getResources().getString(R.string.loading));
        progressDialog.setMessage(getResources().getString(R.string.wait));
        progressDialog.setCancelable(false);
        // Stays up until buildMenu finishes, since the user cannot cancel it.
        progressDialog.show();

        // Any stored "ads" value other than 50, the default 6 included, requests an ad, and the
        // menu is then built from an ad callback instead of here.
        if(getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) != 50) {

            // load native ads to add to menu
            String adId = RemoteConfig.getInstance().getString("native");
            AdLoader.Builder adBuilder = new AdLoader.Builder(getActivity(), adId);
            adLoader = adBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {

                    MenuItem item = new MenuItem(); // create new menu item with native ad data
                    item.setAd(true);
                    item.setAdTitle(nativeAd.getHeadline().toString());
                    item.setDescription(nativeAd.getBody());
                    item.setIcon(nativeAd.getIcon());
                    item.setCallToAction(nativeAd.getCallToAction());
                    item.setNativeAd(nativeAd);

                    adItems.add(item);

                    System.out.println("Loaded ad: " + nativeAd.getHeadline().toString());

                    // When the loader has nothing more pending, the menu is built with whatever
                    // ads arrived.
                    if (!adLoader.isLoading()) { // loading finished
                        System.out.println("Finished loading ads");
                        buildMenu();
                    }
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    System.out.println("" + error.getMessage());
                    System.out.println("Finished loading ads");

                    // A failed load still builds the menu without an ad row, so the dialog closes
                    // either way.
                    buildMenu();
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();


            adLoader.loadAds(new AdRequest.Builder().build(), 1);

        } else {
            buildMenu();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With an ad present, row 0 is the ad; returning here also skips the interstitial
                // check below.
                if (adItems.size() > 0 && position == 0) {
                    // ad item clicked
                    return;
                } else {
                    MenuItem item = (MenuItem) menuItems.get(position);

                    // Sections are chosen by comparing titles with string resources: movies opens
                    // 0, TV shows 1 and notifications 2, while anything else, such as a news row,
                    // opens a news fragment with its stored URL.
                    if (item.getTitle().equals(getResources().getString(R.string.section_movies))) {
                        ((MainActivity) getActivity()).openSection(0);
                    } else if (item.getTitle().equals(getResources().getString(R.string.section_tvshows))) {
                        ((MainActivity) getActivity()).openSection(1);
                    } else if (item.getTitle().equals(getResources().getString(R.string.notifications))) {
                        ((MainActivity) getActivity()).openSection(2);
                    } else {
                        ((MainActivity) getActivity()).showNewsFragment(item.getUrl());
                    }
                }

                ((MainActivity) getActivity()).showInterstitialIfDue();
            }
        });

        return v;
    }

    /**
     * builds the menu using available data
     */
    public final void buildMenu() {

        // Callbacks can arrive after the activity is gone or finishing, and the steps below need
        // it for resources and preferences.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (adItems.size() > 0) {
            // Only the first ad is shown, at index 0, which the click handler relies on.
            menuItems.add(adItems.get(0)); // add ad item
        }
        menuItems.add(new MenuItem(null, getResources().getString(R.string.streaming), getResources().getString(R.string.section_movies), getResources().getString(R.string.how_movies_section), R.drawable.cinema, null, 0));
        menuItems.add(new MenuItem(null, null, getResources().getString(R.string.section_tvshows), getResources().getString(R.string.how_tvshows_section), R.drawable.movie, null, 1));

        int agePref = getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6);

        int lastID = 1;
        // News rows appear only when the stored "ads" value is not 6 and the remote "news" string
        // is not "none".
        if (agePref != 6 && !RemoteConfig.getInstance().getString("news").equals("none")) {
            // add movie news
            String newsString = getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getString("moviesNews", "[]"); // get news stored in preferences

            JSONArray moviesNews;
            try {
                // Malformed stored JSON is treated as an empty list, which gives no news rows.
                moviesNews = new JSONArray(newsString);
            } catch (JSONException e) {
                moviesNews = new JSONArray();
            }

            for (int i = 0; i < moviesNews.length(); i++) {
                MenuItem item = new MenuItem();
                // Only the first news row carries the section header.
                if (i == 0) {
                    item.setHeader(getResources().getString(R.string.news_movies));
                }
                item.setTitle(moviesNews.optJSONObject(i).optString("title"));
                item.setImageUrl(moviesNews.optJSONObject(i).optString("image"));
                // The news "id" is stored as the URL and later handed to showNewsFragment.
                item.setUrl(moviesNews.optJSONObject(i).optString("id"));
                // Ids continue after the sections 0 and 1: three news rows get 2, 3 and 4, leaving
                // lastID at 4 for the settings row; with no news it stays 1.
                item.setId(i + 2);

                lastID = item.getId();
                menuItems.add(item);
            }
        }

        // add settings
        menuItems.add(new MenuItem(null, getResources().getString(R.string.settings), getResources().getString(R.string.notifications), getResources().getString(R.string.onboarding_notifications), R.drawable.settings_menu, null, lastID)); // new settings item

        menuAdapter = new MenuAdapter(menuItems, getActivity());
        listView.setAdapter(menuAdapter);
        progressDialog.dismiss();
    }
}
