/*
 * Shows the details of one movie picked from a list that onCreate rebuilds from the intent extras,
 * then asks the server for extended info and fills the labelled fields. Any field with an empty
 * value is hidden together with its label. If the request fails or the reply can't be read, only
 * the name and poster are shown. The play button either starts the built-in player with the same
 * selection extras or hands a stream URL, built from saved server and login settings, to an
 * external player. Favorite and recent flags are changed inside write transactions on a Realm
 * instance that is opened in onCreate and closed in onDestroy.
 */
package com.jalrelix.zapiptv.activity.movie;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.MovieInfoResponse;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.DateUtilsKt;
import com.jalrelix.zapiptv.newfiles.api.ApiClient;
import com.jalrelix.zapiptv.utils.Utils;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieInfoActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_fav, btn_trailer, btn_play;
    /**
     * Value views that setModelInfo fills from the server reply, and txt_name, which shows the
     * movie name.
     */
    private TextView txt_name, txt_description, txt_length, txt_rating, txt_director, txt_cast, txt_release, txt_genre, txt_age;
    /**
     * Caption views for the value views above; they take translated words in onCreate and are
     * shown or hidden together with their value.
     */
    private TextView release, genre, director, age, length, cast;
    private ImageView movie_image;
    private RatingBar ratingBar;
    /**
     * Server id of the shown movie, sent with the info request.
     */
    private String stream_id;

    /**
     * Stays null until a reply arrives, and after a failed request or an empty body; the click
     * handler checks for null before reading it.
     */
    private MovieInfoResponse movieInfoResponse;

    private List<MovieModel> movieModels;

    /**
     * The movie at selected_pos; play, favorite and every fallback display read from it.
     */
    private MovieModel vod_model;

    /**
     * Position of the movie in movieModels, taken from the intent and passed on unchanged to the
     * built-in player.
     */
    private int selected_pos = 0;
    /**
     * True when the list is every movie; false when it is one category's movies.
     */
    private boolean is_all = false;
    /**
     * Only set when is_all is false; it is still put into the player intent, null or not.
     */
    private CategoryModel categoryModel;

    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    Realm realm;
    WordModels wordModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);

        realm = Realm.getDefaultInstance();
        preferenceHelper = new PreferenceHelper(this);

        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();

        // Picks the word set for the saved language index; every caption, button label and toast
        // in this screen reads from it.
        wordModels = Objects.requireNonNull(appInfoModel.getLanguageModels()).get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        movie_image = findViewById(R.id.movie_image);
        txt_name = findViewById(R.id.txt_name);
        txt_description = findViewById(R.id.txt_description);
        // Lets a long description scroll inside its own view.
        txt_description.setMovementMethod(new ScrollingMovementMethod());

        txt_release = findViewById(R.id.txt_release);
        txt_genre = findViewById(R.id.txt_genre);
        txt_age = findViewById(R.id.txt_age);
        txt_director = findViewById(R.id.txt_director);
        txt_length = findViewById(R.id.txt_length);
        txt_cast = findViewById(R.id.txt_cast);
        txt_rating = findViewById(R.id.txt_rating);

        release = findViewById(R.id.release);
        genre = findViewById(R.id.genre);
        director = findViewById(R.id.director);
        age = findViewById(R.id.age);
        length = findViewById(R.id.length);
        cast = findViewById(R.id.cast);

        release.setText(wordModels.getReleaseDate());
        genre.setText(wordModels.getGenre());
        director.setText(wordModels.getDirector());
        age.setText(wordModels.getAge());
        length.setText(wordModels.getLength());
        cast.setText(wordModels.getCast());

        ratingBar = findViewById(R.id.rating_bar);
        btn_fav = findViewById(R.id.img_fav);
        btn_play = findViewById(R.id.btn_play);
        btn_trailer = findViewById(R.id.btn_trailer);

        btn_fav.setOnClickListener(this);
        btn_trailer.setOnClickListener(this);
        btn_play.setOnClickListener(this);

        btn_fav.setText(wordModels.getFavorite());
        btn_play.setText(wordModels.getPlay());
        btn_trailer.setText(wordModels.getTrailer());

        // Poster width is a quarter of the screen minus 20 dp, and height is 1.35 times the width;
        // for example 1920 px and 40 px for 20 dp give 440 by 594.
        int dp20 = Utils.dp2px(this, 20);
        int image_width = MyApp.SCREEN_WIDTH / 4 - dp20;
        ViewGroup.LayoutParams lp = movie_image.getLayoutParams();
        lp.width = image_width;
        lp.height = (int) (image_width * 1.35);
        movie_image.setLayoutParams(lp);

        is_all = getIntent().getBooleanExtra("is_all", false);
        selected_pos = getIntent().getIntExtra("movie_pos", 0);

        // The list is rebuilt from the same source the caller used, so movie_pos indexes the same
        // movies.
        if (is_all) {
            movieModels = MyApp.getAllMovies();
        } else {
            categoryModel = (CategoryModel) getIntent().getSerializableExtra("category");
            movieModels = MyApp.getMovieByCategory(categoryModel);
        }

        // If the position is past the end of the chosen list, the all-movies list is used instead.
        // With 3 movies and position 3, 2 < 3 switches lists.
        if (movieModels.size() - 1 < selected_pos) {
            movieModels = MyApp.getAllMovies();
        }

        vod_model = movieModels.get(selected_pos);
        stream_id = vod_model.getStream_id();


        // The poster is loaded at once from the list model; if Glide throws, the default drawable
        // is loaded instead.
        try {
            Glide.with(this)
                    .load(vod_model.getStream_icon())
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .into(movie_image);
        } catch (Exception e) {
            Glide.with(this)
                    .load(R.drawable.default_bg)
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .into(movie_image);
        }

        // The favorite label is set before the request, since it depends only on the local model.
        setAddFavText();
        getMovieInfo();
    }

    /**
     * Requests extended info for stream_id, using the saved server URL, username and password. The
     * callback runs after onCreate returns.
     */
    private void getMovieInfo() {
        Call<MovieInfoResponse> call = ApiClient.getPlaylistApiService(preferenceHelper.getSharedPreferenceServerUrl())
                .getVodInfo(
                        preferenceHelper.getSharedPreferenceUsername(),
                        preferenceHelper.getSharedPreferencePassword(),
                        stream_id
                );
        call.enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {

                // Retrofit gives a null body for non-success responses, so setModelInfo can throw
                // here; the catch below then treats it like a failure.
                movieInfoResponse = response.body();

                try {
                    setModelInfo();
                } catch (Exception e) {
                    // Fallback display: only the name from the list model and its poster.
                    txt_name.setText(vod_model.getName());
                    try {
                        Glide.with(MovieInfoActivity.this)
                                .load(vod_model.getStream_icon())
                                .placeholder(R.drawable.default_bg)
                                .error(R.drawable.default_bg)
                                .into(movie_image);
                    } catch (Exception ex) {
                        Glide.with(MovieInfoActivity.this)
                                .load(R.drawable.default_bg)
                                .placeholder(R.drawable.default_bg)
                                .error(R.drawable.default_bg)
                                .into(movie_image);
                    }

                }
            }

            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
                // Network failure gets the same fallback as an unreadable reply.
                txt_name.setText(vod_model.getName());
                try {
                    Glide.with(MovieInfoActivity.this)
                            .load(vod_model.getStream_icon())
                            .placeholder(R.drawable.default_bg)
                            .error(R.drawable.default_bg)
                            .into(movie_image);
                } catch (Exception ex) {
                    Glide.with(MovieInfoActivity.this)
                            .load(R.drawable.default_bg)
                            .placeholder(R.drawable.default_bg)
                            .error(R.drawable.default_bg)
                            .into(movie_image);
                }

            }
        });
    }

    /**
     * Each field is shown only when the server value is non-null and non-empty, and its caption
     * follows it. The name comes from the local model, not the reply.
     */
    private void setModelInfo() {
        if (vod_model.getName() != null && !vod_model.getName().isEmpty()) {
            txt_name.setVisibility(View.VISIBLE);
            txt_name.setText(vod_model.getName());
        } else {
            txt_name.setVisibility(View.GONE);
        }

        // The description has no caption, so only the value view is toggled.
        if (movieInfoResponse.getInfo().getDescription() != null && !movieInfoResponse.getInfo().getDescription().isEmpty()) {
            txt_description.setVisibility(View.VISIBLE);
            txt_description.setText(movieInfoResponse.getInfo().getDescription());
        } else {
            txt_description.setVisibility(View.GONE);
        }

        if (movieInfoResponse.getInfo().getCast() != null && !movieInfoResponse.getInfo().getCast().isEmpty()) {
            cast.setVisibility(View.VISIBLE);
            txt_cast.setVisibility(View.VISIBLE);
            txt_cast.setText(movieInfoResponse.getInfo().getCast());
        } else {
            cast.setVisibility(View.GONE);
            txt_cast.setVisibility(View.GONE);
        }

        if (movieInfoResponse.getInfo().getDuration() != null && !movieInfoResponse.getInfo().getDuration().isEmpty()) {
            length.setVisibility(View.VISIBLE);
            txt_length.setVisibility(View.VISIBLE);
            txt_length.setText(movieInfoResponse.getInfo().getDuration());
        } else {
            length.setVisibility(View.GONE);
            txt_length.setVisibility(View.GONE);
        }

        if (movieInfoResponse.getInfo().getDirector() != null && !movieInfoResponse.getInfo().getDirector().isEmpty()) {
            director.setVisibility(View.VISIBLE);
            txt_director.setVisibility(View.VISIBLE);
            txt_director.setText(movieInfoResponse.getInfo().getDirector());
        } else {
            director.setVisibility(View.GONE);
            txt_director.setVisibility(View.GONE);
        }
        if (movieInfoResponse.getInfo().getAge() != null && !movieInfoResponse.getInfo().getAge().isEmpty()) {
            age.setVisibility(View.VISIBLE);
            txt_age.setVisibility(View.VISIBLE);
            txt_age.setText(movieInfoResponse.getInfo().getAge());
        } else {
            age.setVisibility(View.GONE);
            txt_age.setVisibility(View.GONE);
        }

        if (movieInfoResponse.getInfo().getReleasedate() != null && !movieInfoResponse.getInfo().getReleasedate().isEmpty()) {
            release.setVisibility(View.VISIBLE);
            txt_release.setVisibility(View.VISIBLE);
            // The raw release date is reformatted through the shared date helper before it is
            // shown.
            txt_release.setText(DateUtilsKt.formatBackendAppExpirationDateForDisplay(
                    movieInfoResponse.getInfo().getReleasedate(),
                    this
            ));
        } else {
            release.setVisibility(View.GONE);
            txt_release.setVisibility(View.GONE);
        }

        if (movieInfoResponse.getInfo().getGenre() != null && !movieInfoResponse.getInfo().getGenre().isEmpty()) {
            genre.setVisibility(View.VISIBLE);
            txt_genre.setVisibility(View.VISIBLE);
            txt_genre.setText(movieInfoResponse.getInfo().getGenre());
        } else {
            genre.setVisibility(View.GONE);
            txt_genre.setVisibility(View.GONE);
        }

        // The rating is shown both as text and on the rating bar, with no emptiness check.
        txt_rating.setText(String.valueOf(movieInfoResponse.getInfo().getRating()));
        ratingBar.setRating(movieInfoResponse.getInfo().getRating());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_trailer:
                // The trailer needs a loaded reply with info and a non-empty trailer id; every
                // other case shows the same no-trailer toast.
                if (movieInfoResponse != null && movieInfoResponse.getInfo() != null) {
                    String url = movieInfoResponse.getInfo().getYoutube_trailer();
                    if (url != null && !url.isEmpty()) {
                        try {
                            // watchYoutubeVideo throws when neither of its intents can be handled;
                            // that is caught here.
                            watchYoutubeVideo(this, url);
                        } catch (ActivityNotFoundException e) {
                            // Neither the app nor a browser is there to open it.
                            Toast.makeText(this, wordModels.getNoTrailer(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, wordModels.getNoTrailer(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, wordModels.getNoTrailer(), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_play:

                // The setters run inside a write transaction. The movie's recent position is the
                // current size of the recent list; with 5 recent movies it gets 5.
                realm.executeTransaction(realm -> {
                    vod_model.setIs_recent(true);
                    vod_model.setRecent_pos(MyApp.getRecentMovies().size());
                });

                // Builds the stream URL from the server, the movie, the credentials and the saved
                // M3U flag.
                String url = ConstantsKt.getMovieUrl(
                        preferenceHelper.getSharedPreferenceServerUrl(),
                        vod_model,
                        preferenceHelper.getSharedPreferenceUsername(),
                        preferenceHelper.getSharedPreferencePassword(),
                        preferenceHelper.getSharedPreferenceISM3U()
                );

                // 0 means the built-in player, 1 and 2 are the two external players, and any other
                // value starts nothing. A missing external player leads to the install dialog.
                int external_player_pos = preferenceHelper.getSharedPreferenceExternalPlayer();
                if (external_player_pos != 0) {
                    if (external_player_pos == 1) {
                        Utils.MXPackageInfo mxPackageInfo = Utils.getMXPackageInfo(this);
                        if (mxPackageInfo != null) {
                            externalMXplayer(mxPackageInfo.getPackageName(), mxPackageInfo.getActivityName(), url);
                        } else {
                            showExternalPlayerDialog(external_player_pos);
                        }
                    } else if (external_player_pos == 2) {
                        if (Utils.getVlcPackageInfo(this) != null) {
                            externalvlcplayer(url, vod_model.getName());
                        } else {
                            showExternalPlayerDialog(external_player_pos);
                        }
                    }
                } else {
                    // The extras repeat the keys this activity read from its own intent, so the
                    // player gets the same list selection. The description is empty when no reply
                    // was loaded.
                    Intent intent_player = new Intent(this, VideoPlayVlcActivity.class);
                    intent_player.putExtra("movie_pos", selected_pos);
                    intent_player.putExtra("is_episode", false);
                    intent_player.putExtra("is_all", is_all);
                    intent_player.putExtra("description", movieInfoResponse != null && movieInfoResponse.getInfo() != null ? movieInfoResponse.getInfo().getDescription() : "");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", categoryModel);
                    intent_player.putExtras(bundle);
                    startActivity(intent_player);
                }
                break;

            case R.id.img_fav:
                addToFav();
                break;
        }
    }

    /**
     * Targets the given package and activity directly with an HLS MIME type. A missing activity is
     * caught and ignored.
     */
    private void externalMXplayer(String package_name, String activity_name, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent mxIntent = new Intent(Intent.ACTION_VIEW);
            mxIntent.setPackage(package_name);
            mxIntent.setClassName(package_name, activity_name);
            mxIntent.setDataAndType(uri, "application/x-mpegURL");
            startActivity(mxIntent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Starts a fixed external player activity with a title, from_start, and a position of 1000 *
     * 90 = 90000 ms. Unlike the other external player, a failed start is not caught here.
     */
    private void externalvlcplayer(String url, String name) {

        Uri uri = Uri.parse(url);
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage("org.videolan.vlc");
        vlcIntent.setDataAndTypeAndNormalize(uri, "video/*");
        vlcIntent.putExtra("title", name);
        vlcIntent.putExtra("from_start", true);

        long time_in_ms = 1000 * 90;
        vlcIntent.putExtra("position", time_in_ms);

        vlcIntent.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
        startActivity(vlcIntent);
    }

    /**
     * Asks the user to install the missing player. OK opens a store page picked by the id, and
     * Cancel only closes the dialog.
     */
    private void showExternalPlayerDialog(final int external_player_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(wordModels.getInstallExternalPlayer());
        alertDialogBuilder.setMessage(wordModels.getWantExternalPlayer())
                .setCancelable(false)
                .setPositiveButton(wordModels.getOk(), (dialog, id) -> {
                    Intent intent = null;
                    if (external_player_id == 1) {
                        intent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"));
                    } else if (external_player_id == 2) {
                        intent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US"));
                    }
                    startActivity(intent);
                })
                .setNegativeButton(wordModels.getCancel(), (dialog, id) -> dialog.cancel());

        final AlertDialog download_alert = alertDialogBuilder.create();
        // After the dialog closes, its window is set unfocusable again and the hide-navigation,
        // sticky-immersive flags are applied to it again.
        download_alert.setOnDismissListener(dialog -> {
            download_alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            download_alert.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        });
        // The window is kept unfocusable while it is shown, so these system UI flags are in place
        // before it takes focus. The flag is cleared after show so the buttons can take input.
        download_alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        download_alert.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        download_alert.show();
        download_alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The id goes both into an app URI and a web watch URL. When the manufacturer string contains
     * the checked text, the web URL is used directly. Otherwise the app is tried first and the web
     * URL is the fallback. A failure of the web intent goes to the caller.
     */
    public static void watchYoutubeVideo(Context context, String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        if (Build.MANUFACTURER.toLowerCase().contains("amazon")) {
            context.startActivity(webIntent);
        } else {
            try {
                context.startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                context.startActivity(webIntent);
            }
        }
    }

    private void addToFav() {
        // Flips the stored favorite flag in a write transaction, then refreshes the button label
        // to match it.
        realm.executeTransaction(realm -> vod_model.setIs_favorite(!vod_model.isIs_favorite()));
        setAddFavText();
    }

    /**
     * The label names the action the next click will do: remove when the movie is already a
     * favorite, add when it is not.
     */
    private void setAddFavText() {
        if (vod_model.isIs_favorite()) {
            btn_fav.setText(wordModels.getRemoveFromFavorites());
        } else {
            btn_fav.setText(wordModels.getAddToFavorites());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only key-down events are handled. Every event still reaches super, so default handling
        // also runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_POWER:
                    finishAndRemoveTask();
                    break;
                case KeyEvent.KEYCODE_BACK:
                    // Back returns result code 100 with an empty intent before finishing.
                    setResult(100,new Intent());
                    finish();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; the transactions above need it to stay
        // open until then.
        realm.close();
    }

}
