/*
 * Shows the details of one series, picked by index from either the full series list or one
 * category's list as set by the launching intent. onCreate loads the word set for the saved
 * language, binds and labels the views, sizes the poster and picks series_model. It then fills the
 * screen through setModelInfo and setAddFavText. Button clicks go through onClick: play opens
 * SeasonActivity with the same list choice, trailer passes the stored id to watchYoutubeVideo, and
 * favorite flips the flag in a Realm transaction. The Realm instance opened in onCreate stays open
 * until onDestroy closes it.
 */
package com.jalrelix.zapiptv.activity.series;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.BaseActivity;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.CategoryModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.newfiles.DateUtilsKt;
import com.jalrelix.zapiptv.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class SeriesInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opened in onCreate, written through by addToFav and closed in onDestroy, so it lives exactly
     * as long as the activity.
     */
    Realm realm;
    private ImageView movie_image;
    private TextView txt_name, length, director;
    private TextView txt_description, txt_release, txt_genre, txt_age, txt_director, txt_length, txt_cast, txt_rating;
    private RatingBar ratingBar;
    private Button btn_fav, btn_play, btn_trailer;
    private TextView release, genre, age, cast;
    private SeriesModel series_model;
    /**
     * is_all and sub_pos come from the intent extras and are forwarded unchanged to
     * SeasonActivity, so that screen rebuilds the same list and index.
     */
    private boolean is_all=false;
    private int sub_pos=0;
    private CategoryModel categoryModel;
    private List<SeriesModel> seriesModels;
    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    WordModels wordModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);

        realm = Realm.getDefaultInstance();

        preferenceHelper=new PreferenceHelper(this);
        appInfoModel=preferenceHelper.getSharedPreferenceAppInfo();
        // The language list is indexed by the saved position, and every label and toast text on
        // this screen comes from the resulting word set.
        wordModels=appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        movie_image = findViewById(R.id.movie_image);
        txt_name = findViewById(R.id.txt_name);
        txt_description = findViewById(R.id.txt_description);
        txt_release = findViewById(R.id.txt_release);
        txt_genre = findViewById(R.id.txt_genre);
        txt_age = findViewById(R.id.txt_age);
        txt_director = findViewById(R.id.txt_director);
        txt_length = findViewById(R.id.txt_length);
        txt_cast = findViewById(R.id.txt_cast);
        txt_rating = findViewById(R.id.txt_rating);
        ratingBar = findViewById(R.id.rating_bar);
        release = findViewById(R.id.release);
        genre = findViewById(R.id.genre);
        director =findViewById(R.id.director);
        age = findViewById(R.id.age);
        length = findViewById(R.id.length);
        cast = findViewById(R.id.cast);


        // The row captions come from the word set rather than from string resources, so they
        // follow the chosen app language.
        release.setText(wordModels.getReleaseDate());
        genre.setText(wordModels.getGenre());
        director.setText(wordModels.getDirector());
        age.setText(wordModels.getAge());
        length.setText(wordModels.getLength());
        cast.setText(wordModels.getCast());


        btn_fav = findViewById(R.id.img_fav);
        btn_play = findViewById(R.id.btn_play);
        btn_play.setText(wordModels.getWatchSeason());
        btn_trailer = findViewById(R.id.btn_trailer);


        btn_fav.setOnClickListener(this);
        btn_trailer.setOnClickListener(this);
        btn_play.setOnClickListener(this);

        btn_fav.setText(wordModels.getFavorite());
        btn_trailer.setText(wordModels.getTrailer());

        // Example: with a screen width of 1920 px and dp2px(20) giving 40 px, the width is 1920 /
        // 4 - 40 = 440 and the height is (int)(1.35 * 440) = 594.
        int poster_width = MyApp.SCREEN_WIDTH / 4 - Utils.dp2px(this, 20);
        ViewGroup.LayoutParams params = movie_image.getLayoutParams();
        params.width = poster_width;
        params.height = (int) (1.35 * params.width);
        movie_image.setLayoutParams(params);



        is_all=getIntent().getBooleanExtra("is_all",false);
        sub_pos=getIntent().getIntExtra("sub_pos",0);



        // When is_all is false, the category must be present as a serializable extra, because the
        // category list is looked up from it.
        if (is_all){
            seriesModels=MyApp.getAllSeries();
        }else {
            categoryModel= (CategoryModel) getIntent().getSerializableExtra("category");
            seriesModels=MyApp.getSeriesByCategory(categoryModel);
        }

        // If sub_pos is past the end of the chosen list, the full list is used instead. For
        // example, size 5 and sub_pos 5 gives 4 < 5. Neither sub_pos nor is_all is changed here,
        // so the get below relies on the full list being long enough.
        if (seriesModels.size()-1<sub_pos){
            seriesModels=MyApp.getAllSeries();
        }

        // Later methods read series_model directly, so it has to be set here before setAddFavText and
        // setModelInfo run.
        series_model=seriesModels.get(sub_pos);

        // Glide shows default_series if the load fails; the catch covers exceptions thrown while
        // the request is being built.
        try {
            Glide.with(this).load(series_model.getStream_icon()).error(R.drawable.default_series).into(movie_image);

        } catch (Exception e) {

            Glide.with(this).load(R.drawable.default_series).error(R.drawable.default_series).into(movie_image);
        }
        setAddFavText();
        setModelInfo();


    }




    /**
     * Length and age rows are hidden for every series. Every other field is shown only when its
     * value is non-null and non-empty, and its caption view is hidden along with it; name and plot
     * have no caption.
     */
    private void setModelInfo() {

        length.setVisibility(View.GONE);
        txt_length.setVisibility(View.GONE);
        age.setVisibility(View.GONE);
        txt_age.setVisibility(View.GONE);

        if (series_model.getName() != null && !series_model.getName().isEmpty()) {
            txt_name.setVisibility(View.VISIBLE);
            txt_name.setText(series_model.getName());
        } else {
            txt_name.setVisibility(View.GONE);
        }

        if (series_model.getPlot() != null && !series_model.getPlot().isEmpty()) {
            txt_description.setVisibility(View.VISIBLE);
            txt_description.setText(series_model.getPlot());
        } else {
            txt_description.setVisibility(View.GONE);
        }

        if (series_model.getCast() != null && !series_model.getCast().isEmpty()) {
            cast.setVisibility(View.VISIBLE);
            txt_cast.setVisibility(View.VISIBLE);
            txt_cast.setText(series_model.getCast());
        } else {
            cast.setVisibility(View.GONE);
            txt_cast.setVisibility(View.GONE);
        }

        if (series_model.getDirector() != null && !series_model.getDirector().isEmpty()) {
            director.setVisibility(View.VISIBLE);
            txt_director.setVisibility(View.VISIBLE);
            txt_director.setText(series_model.getDirector());
        } else {
            director.setVisibility(View.GONE);
            txt_director.setVisibility(View.GONE);
        }

        if (series_model.getReleaseDate() != null && !series_model.getReleaseDate().isEmpty()) {
            release.setVisibility(View.VISIBLE);
            txt_release.setVisibility(View.VISIBLE);
            // The stored release date text is reformatted for display using this context before it
            // is shown.
            txt_release.setText(DateUtilsKt.formatBackendAppExpirationDateForDisplay(series_model.getReleaseDate(), this));
        } else {
            release.setVisibility(View.GONE);
            txt_release.setVisibility(View.GONE);
        }

        if (series_model.getGenre() != null && !series_model.getGenre().isEmpty()) {
            genre.setVisibility(View.VISIBLE);
            txt_genre.setVisibility(View.VISIBLE);
            txt_genre.setText(series_model.getGenre());
        } else {
            genre.setVisibility(View.GONE);
            txt_genre.setVisibility(View.GONE);
        }


        // Rating is shown both as text and on the star bar, with no visibility check.
        txt_rating.setText(String.valueOf(series_model.getRating()));
        ratingBar.setRating(series_model.getRating());
    }

    @Override
    public void onClick(View v) {
        // Each button id returns right after its handling; clicks from any other view fall through
        // and do nothing.
        switch (v.getId()) {
            case R.id.btn_play:

                // The season screen gets the same index and list flag. The category is added in a
                // bundle only for the category case, matching how onCreate reads it.
                Intent intent=new Intent(this,SeasonActivity.class);
                intent.putExtra("sub_pos",sub_pos);
                intent.putExtra("is_all",is_all);
                if (!is_all){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", categoryModel);
                    intent.putExtras(bundle);
                }
                startActivity(intent);

                return;

            case R.id.btn_trailer:

                // The stored value is used as a video id and appended to both the app and web
                // URIs.
                String trailer = series_model.getYoutube();

                if (trailer != null && !trailer.isEmpty()) {
                    try {
                        watchYoutubeVideo(this, trailer);
                    } catch (ActivityNotFoundException e) {
                        // Neither the app nor a browser is there to open it.
                        Toast.makeText(this, wordModels.getNoTrailer(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, wordModels.getNoTrailer(), Toast.LENGTH_LONG).show();
                }


                return;

            case R.id.img_fav:
                addToFav();
                return;

        }
    }

    public static void watchYoutubeVideo(Context context, String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));

        // On devices whose manufacturer name matches this check, the app intent is skipped and the
        // web page opens directly. Elsewhere the app scheme is tried first, with the web URL as
        // the fallback.
        if (Build.MANUFACTURER.toLowerCase().contains("amazon")) {
            context.startActivity(webIntent);

        } else {
            try {
                context.startActivity(appIntent);

            } catch (ActivityNotFoundException ex) {
                // If no activity handles the web intent either, this call throws
                // ActivityNotFoundException, which the trailer button reports.
                context.startActivity(webIntent);

            }
        }
    }


    private void addToFav() {
        // The favorite flag is flipped inside a Realm transaction because series_model is written
        // through Realm here, and writes outside a transaction are rejected.
        realm.executeTransaction(realm -> {
            series_model.setIs_favorite(!series_model.isIs_favorite());
        });
        // The button label is refreshed after the transaction so it shows the new flag value.
        setAddFavText();
    }

    /**
     * Called once in onCreate and again after each toggle; the label offers the opposite of the
     * current flag.
     */
    private void setAddFavText() {
        if (series_model.isIs_favorite())
            btn_fav.setText(wordModels.getRemoveFromFavorites());
        else
            btn_fav.setText(wordModels.getAddToFavorites());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled. Back sets result code 200 before finishing, so the
        // caller can tell this screen was left with Back. Power ends the whole task.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    setResult(200, new Intent());
                    finish();
                    break;
                case KeyEvent.KEYCODE_POWER:
                    finishAndRemoveTask();
                    break;
            }
        }
        // The event is still passed to the default dispatch after the custom handling, so normal
        // key processing runs too.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Realm instances are reference-counted per thread, so the getDefaultInstance call in
        // onCreate needs this matching close.
        super.onDestroy();
        realm.close();
    }
}
