/*
 * Sets up an onboarding screen: a ViewPager that setPages fills with one inflated view per page,
 * plus a skip button and a next button. Subclasses supply onOnboardingFinished, the single way
 * out. Skip calls it at once, and next calls it when the pager is already on its last child.
 * setPages needs onCreate to have run first, because pager is assigned there.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priletia.watch.movies.free.online.R;

import java.util.List;

/**
 * Shows onboarding pages one at a time: next moves on, skip or next on the last page finishes.
 */
public abstract class PagerActivity extends BaseActivity {
    public ViewPager pager;

    public abstract void onOnboardingFinished();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        pager = findViewById(R.id.vp_pager);
        findViewById(R.id.btn_skip).setOnClickListener(v -> onOnboardingFinished());
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // The last page is judged by the pager's child count, which setPages makes one view
            // per page; with 3 pages, next moves from 0 to 1 to 2, and the press on page 2
            // finishes.
            if (pager.getCurrentItem() < pager.getChildCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                onOnboardingFinished();
            }
        });
    }

    public void setPages(List<OnboardingPage> pages) {
        // Clears earlier pages, so a second call replaces the pages instead of appending to them.
        pager.removeAllViews();
        for (OnboardingPage page : pages) {
            View view = getLayoutInflater().inflate(R.layout.onboarding_page, pager, false);
            ((TextView) view.findViewById(R.id.page_title)).setText(page.title);
            ((TextView) view.findViewById(R.id.page_description)).setText(page.description);
            ((ImageView) view.findViewById(R.id.page_image)).setImageResource(page.imageResource);
            pager.addView(view);
        }
        // Each refill goes back to the first page.
        pager.setCurrentItem(0);
    }
}
