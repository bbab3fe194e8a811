/*
 * Builds one search screen for either movies or TV shows. A button press looks the typed title up
 * in a JSON array that remote config holds under the key "movies" or "tvshows". The first entry
 * whose title matches, ignoring case, opens the video player with that entry's video and title. If
 * nothing matches, the activity is asked to show a not-found message.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priletia.watch.movies.free.online.MainActivity;
import com.priletia.watch.movies.free.online.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The movies section (argument "movies" true) or the TV shows section: finds a typed title among
 * the section's titles from remote config and plays its video.
 */
public class MoviesFragment extends Fragment {
    public EditText searchField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        // Missing arguments or a missing "movies" key default to movies; only an explicit false
        // selects TV shows.
        boolean movies = getArguments() == null || getArguments().getBoolean("movies", true);
        ((TextView) view.findViewById(R.id.section_title)).setText(movies ? R.string.section_movies : R.string.section_tvshows);
        searchField = view.findViewById(R.id.search_field);
        view.findViewById(R.id.search_button).setOnClickListener(v -> search(movies ? "movies" : "tvshows"));
        return view;
    }

    public void search(String section) {
        String title = searchField.getText().toString().trim();
        // Blank or whitespace-only input does nothing: no lookup and no message.
        if (title.isEmpty()) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        JSONArray titles;
        try {
            titles = new JSONArray(RemoteConfig.getInstance().getString(section));
        } catch (JSONException e) {
            titles = new JSONArray();
        }
        for (int i = 0; i < titles.length(); i++) {
            JSONObject found = titles.optJSONObject(i);
            // Only the input is trimmed, and case is ignored, so " the matrix " matches a stored
            // "The Matrix".
            if (found.optString("title").equalsIgnoreCase(title)) {
                activity.openVideoPlayer(found.optString("video"), found.optString("title"));
                return;
            }
        }
        activity.showNoMovieFound(title);
    }
}
