/*
 * Shows a step-by-step walkthrough with a native ad above it; the steps are either numbered
 * tutorial strings or the content entries of one stored news item chosen by the "news" argument.
 * onCreateView binds the views, opens a non-cancelable progress dialog, builds the news item from
 * JSON saved in preferences and starts the ad load. bindNativeAd runs when the ad arrives or
 * fails, or at once when ads are off; it fills the ad views, closes the dialog and shows the first
 * step. Each later showStep call shows the step at currentStep and, after step 0, holds the button
 * behind a countdown. Once every step is done, it logs a finish event and opens MainActivity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priletia.watch.movies.free.online.MainActivity;
import com.priletia.watch.movies.free.online.R;

import org.json.JSONArray;
import org.json.JSONException;

public class TutorialFragment extends Fragment {

    /**
     * Index of the step shown next; it moves past step 0 at once and otherwise only advances when
     * a countdown ends.
     */
    public int currentStep = 0;
    /**
     * Defaults to 20 tutorial strings, tutorial_0 to tutorial_19; it is replaced by the content
     * count when a news item is found, so it can become 0.
     */
    public int stepCount = 20;
    public TextView titleView;
    public ImageView tutorialImage;
    public TextView descriptionView;
    public TextView timerView;
    public Button nextButton;
    public LinearLayout contentContainer;
    /**
     * Stays null in tutorial mode; showStep chooses its text source by whether this is set.
     */
    public MenuItem newsItem = null;
    /**
     * Set only when an ad loads; when it is null, bindNativeAd leaves the ad views as they were
     * inflated.
     */
    public MenuItem nativeAd;
    public AdLoader nativeAdLoader = null;
    public LinearLayout nativeAdContainer;
    public NativeAdView nativeAdView;
    public ImageView adIconView;
    public TextView newsTitleView;
    public TextView newsDescriptionView;
    public Button newsActionButton;
    public ProgressDialog loadingDialog;
    /**
     * Static, so it holds the instance from the latest onCreateView of any instance; the finish
     * branch of showStep relies on it being set.
     */
    public static FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        titleView = (TextView) view.findViewById(R.id.title_tutorial);
        tutorialImage = (ImageView) view.findViewById(R.id.image_tutorial);
        descriptionView = (TextView) view.findViewById(R.id.descriptionCategory);
        timerView = (TextView) view.findViewById(R.id.timerCategory);
        nextButton = (Button) view.findViewById(R.id.btn);
        nativeAdContainer = (LinearLayout) view.findViewById(R.id.nativead);
        contentContainer = (LinearLayout) view.findViewById(R.id.content);
        nativeAdView = (NativeAdView) view.findViewById(R.id.unifiednativead);
        adIconView = (ImageView) view.findViewById(R.id.iconad);
        newsTitleView = (TextView) view.findViewById(R.id.titlead);
        newsDescriptionView = (TextView) view.findViewById(R.id.descriptionad);
        newsActionButton = (Button) view.findViewById(R.id.startad);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle(getResources().getString(R.string.loading));
        loadingDialog.setMessage(getResources().getString(R.string.wait));
        // The user can't dismiss the dialog; only bindNativeAd closes it, so every ad path below
        // has to reach bindNativeAd.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // The fragment switches to news mode only when a non-null "news" argument is present;
        // otherwise it keeps the 20 tutorial steps.
        if(getArguments() != null && getArguments().getString("news", null) != null){
            String slug = getArguments().getString("news", null);
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE);
            String newsDataStored = sharedPreferences.getString("moviesNews", "[]");
            JSONArray newsArray;
            try{
                newsArray = new JSONArray(newsDataStored);
            }catch(JSONException e){
                // Corrupt stored JSON falls back to an empty array, which matches nothing and
                // keeps tutorial mode.
                newsArray = new JSONArray();
            }
            // The loop doesn't stop at a match, so if several entries share the id, the last one
            // wins.
            for(int i = 0; i < newsArray.length(); i ++){
                if(newsArray.optJSONObject(i).optString("id").equals(slug)){
                    MenuItem news = new MenuItem();
                    // The category is set only when the match is the first entry in the stored
                    // array.
                    if(i == 0)
                        news.setCategory(getResources().getString(R.string.news_movies));
                    news.setTitle(newsArray.optJSONObject(i).optString("title"));
                    news.setImage(newsArray.optJSONObject(i).optString("image"));
                    news.setId(newsArray.optJSONObject(i).optString("id"));
                    // Each element of "content" becomes one step, with its "text" shown as the
                    // description and its "image" as an optional picture.
                    for(int j = 0; j < newsArray.optJSONObject(i).optJSONArray("content").length(); j ++){
                        MenuItem item = new MenuItem();
                        item.setTitle(newsArray.optJSONObject(i).optJSONArray("content").optJSONObject(j).optString("text"));
                        item.setImage(newsArray.optJSONObject(i).optJSONArray("content").optJSONObject(j).optString("image"));
                        news.getItems().add(item);
                    }
                    // For example, an entry with three content elements gives stepCount 3 and
                    // shows 1/3 to 3/3; empty content gives 0, and the first showStep goes
                    // straight to finishing.
                    stepCount = news.getItems().size();
                    newsItem = news;
                }
            }
        }

        // Each press may first show an interstitial through the activity, then shows the current
        // step.
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ((MainActivity)getActivity()).showInterstitialIfDue();
                showStep();
            }
        });

        // Ads load unless the stored "ads" value is exactly 50; the value defaults to 6 when it is
        // unset.
        if(getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).
                getInt("ads", 6) != 50){
            String adUnit = RemoteConfig.getInstance().getString("native");
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), adUnit);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener(){
                        @Override
                    public void onNativeAdLoaded(NativeAd ad){
                    nativeAd = new MenuItem();
                    nativeAd.setAd(true);
                    nativeAd.setTitle(ad.getHeadline().toString());
                    nativeAd.setIcon(ad.getIcon());
                    nativeAd.setCallToAction(ad.getCallToAction());
                    nativeAd.setDescription(ad.getBody());
                    nativeAd.setNativeAd(ad);
                    System.out.println("Loaded ad: " + ad.getHeadline().toString());
                    // nativeAdLoader is assigned before loadAds runs, so it is set here; binding
                    // waits until the loader reports no pending load.
                    if(!nativeAdLoader.isLoading()){
                        System.out.println("Finished loading ads");
                        bindNativeAd();
                    }
                }
            }).withAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError adError){
                    // A failed load still binds, without an ad, so the dialog closes and the first
                    // step appears.
                    System.out.println("Hay un fallo en un ad: " + adError.getMessage());
                    System.out.println("Finished loading ads");
                    bindNativeAd();
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build());
            nativeAdLoader = builder.build();
            // Requests a single ad.
            nativeAdLoader.loadAds(new AdRequest.Builder().build(), 1);
        }else{
            // With ads off, binds right away to close the dialog and show step 0.
            bindNativeAd();
        }

        return view;
    }

    /**
     * Fills the ad views from nativeAd when one is present, then closes the dialog and shows the
     * current step; it returns early, doing neither, when the activity is gone or finishing.
     */
    public final void bindNativeAd(){
        if(getActivity() == null || getActivity().isFinishing())
            return;
        // The content container is revealed only here, so the steps stay hidden until the ad load
        // has settled.
        contentContainer.setVisibility(View.VISIBLE);
        if(nativeAd != null){
            nativeAdContainer.setVisibility(View.VISIBLE);
            newsTitleView.setText(nativeAd.getTitle());
            nativeAdView.setHeadlineView(newsTitleView);
            newsActionButton.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(newsActionButton);
            // With an icon, the body text is hidden; without one, the icon view is hidden and the
            // body is shown only if it is non-empty.
            if(nativeAd.getIcon() != null){
                adIconView.setBackground(nativeAd.getIcon().getDrawable());
                nativeAdView.setIconView(adIconView);
                newsDescriptionView.setVisibility(View.GONE);
            }else{
                adIconView.setVisibility(View.GONE);
                if(nativeAd.getDescription() != null && nativeAd.getDescription().length() > 0)
                    newsDescriptionView.setText(nativeAd.getDescription());
                else
                    newsDescriptionView.setVisibility(View.GONE);
            }
            // The ad object is registered after its headline, call-to-action and icon views have
            // been assigned to the NativeAdView.
            nativeAdView.setNativeAd(nativeAd.getNativeAd());
        }
        loadingDialog.dismiss();
        showStep();
    }

    public final void showStep(){
            // Shows the step at currentStep while steps remain; otherwise it takes the finishing
            // branch below.
            if (currentStep < stepCount && getActivity() != null) {
                RemoteConfig rc = RemoteConfig.getInstance();
                // Unless the remote flag "introductory_mandatory" is true, viewing any step clears
                // need_tutorial in preferences.
                if (!rc.getBoolean("introductory_mandatory"))
                    getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).edit()
                            .putBoolean("need_tutorial", false).commit();
                if (newsItem == null) {
                    // Looks up the string resource by name, so step 4 reads tutorial_4; tutorial
                    // mode shows no image.
                    int stringId = getResources().getIdentifier("tutorial_" + currentStep, "string", getActivity().getPackageName());
                    descriptionView.setText(getString(stringId));
                    tutorialImage.setVisibility(View.GONE);
                    // Even when introductory_mandatory is set, the flag is cleared at the last step.
                    if(getActivity() != null && currentStep == stepCount - 1)
                        getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).edit()
                            .putBoolean("need_tutorial", false).commit();
                } else {
                    descriptionView.setText(newsItem.getItems().get(currentStep).getTitle());
                    // The image is loaded only for a non-empty URL, fitted and center-cropped;
                    // otherwise the image view is hidden.
                    if (newsItem.getItems().get(currentStep).getImage() != null && newsItem.getItems().get(currentStep).getImage().length() > 0) {
                        ImageLoader.get().load(newsItem.getItems().get(currentStep).getImage()).fit().centerCrop().into(tutorialImage);
                        tutorialImage.setVisibility(View.VISIBLE);
                    } else {
                        tutorialImage.setVisibility(View.GONE);
                    }
                }
                // Shows 1-based progress, so currentStep 2 with 20 steps shows "3/20".
                titleView.setText((currentStep + 1) + "/" + stepCount);
                // Step 0 advances at once with no wait, so the next press shows step 1.
                if (currentStep == 0) {
                    currentStep++;
                } else {
                    // Later steps hide the button and count down the remote "timer" value in
                    // seconds, so the user can't advance until the countdown ends.
                    nextButton.setVisibility(View.GONE);
                    timerView.setVisibility(View.VISIBLE);
                    Long timerBeforeShow = rc.getLong("timer");
                    timerView.setText(timerBeforeShow + "...");
                    // Converted to milliseconds for CountDownTimer, which ticks once per second.
                    timerBeforeShow = timerBeforeShow * 1000;
                    new CountDownTimer(timerBeforeShow, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (getActivity() == null || getActivity().isFinishing())
                                return;
                            // Rounds the remaining time up, so 3500 ms left shows "4...".
                            timerView.setText((millisUntilFinished / 1000 + 1) + "...");
                        }

                        @Override
                        public void onFinish() {
                            // The timer can fire after the activity is gone; the callback then
                            // does nothing and leaves currentStep unchanged.
                            if (getActivity() == null || getActivity().isFinishing())
                                return;
                            nextButton.setVisibility(View.VISIBLE);
                            timerView.setVisibility(View.GONE);
                            // Because the step advances here and not on click, the next press
                            // shows the following step; after the last of 20 steps, currentStep
                            // reaches 20 and the next press finishes.
                            currentStep++;
                        }
                    }.start();
                }
            } else {
                // The event is logged only when all steps were passed, as finished_tutorial or
                // finished_news_<id>, with a matching true flag in the bundle.
                if (getActivity() != null && currentStep >= stepCount) {
                    Bundle bundle = new Bundle();
                    if (newsItem == null) {
                        bundle.putBoolean("finished_tutorial", true);
                        analytics.logEvent("finished_tutorial", bundle);
                    } else {
                        bundle.putBoolean("finished_news_" + newsItem.getId(), true);
                        analytics.logEvent("finished_news_" + newsItem.getId(), bundle);
                    }
                }
                // Reached whenever the step branch is not taken, so MainActivity opens even when
                // no event was logged.
                Intent act = new Intent(getActivity(), MainActivity.class);
                startActivity(act);
            }
    }

}
