/*
 * Binds the movie details screen: a ConstraintLayout root with twenty-four required children.
 * These include text labels and values, three buttons, an image, a MaterialRatingBar from the
 * materialratingbar library, three Guidelines and one untyped View. Instances come from inflating
 * activity_movie_info or from passing an existing root to bind. bind checks each ID in turn and
 * throws a NullPointerException naming the first one it cannot find. Unlike the other screens,
 * this binding has no separate field for the root; it is reachable only through getRoot.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityMovieInfoBinding implements ViewBinding {
    /**
     * The only reference to the root; getRoot returns it, and no public field duplicates it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final AppCompatButton btnPlay;

    @NonNull
    public final AppCompatButton btnTrailer;

    @NonNull
    public final TextView cast;

    @NonNull
    public final TextView director;

    @NonNull
    public final TextView genre;

    /**
     * Guidelines are ConstraintLayout helpers that position other children and draw nothing
     * themselves. They are still required by bind, so removing one from the layout breaks binding.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline9;

    /**
     * Typed as AppCompatButton, so the view with ID img_fav must be an AppCompatButton or a
     * subclass, or the lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatButton imgFav;

    @NonNull
    public final TextView length;

    @NonNull
    public final ImageView movieImage;

    /**
     * Its lookup casts to MaterialRatingBar, so a plain RatingBar under this ID would fail with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final MaterialRatingBar ratingBar;

    @NonNull
    public final TextView release;

    @NonNull
    public final TextView txtAge;

    @NonNull
    public final TextView txtCast;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtDirector;

    @NonNull
    public final TextView txtGenre;

    @NonNull
    public final TextView txtLength;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtRelease;

    /**
     * Declared as plain View, so any view class satisfies this lookup; only its presence is
     * checked.
     */
    @NonNull
    public final View view5;

    /**
     * Private, so instances exist only after bind has checked all twenty-four views.
     */
    private ActivityMovieInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull AppCompatButton btnPlay, @NonNull AppCompatButton btnTrailer, @NonNull TextView cast,
            @NonNull TextView director, @NonNull TextView genre, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull Guideline guideline9, @NonNull AppCompatButton imgFav,
            @NonNull TextView length, @NonNull ImageView movieImage, @NonNull MaterialRatingBar ratingBar,
            @NonNull TextView release, @NonNull TextView txtAge, @NonNull TextView txtCast,
            @NonNull TextView txtDescription, @NonNull TextView txtDirector, @NonNull TextView txtGenre,
            @NonNull TextView txtLength, @NonNull TextView txtName, @NonNull TextView txtRating,
            @NonNull TextView txtRelease, @NonNull View view5) {
        this.rootView = rootView;
        this.age = age;
        this.btnPlay = btnPlay;
        this.btnTrailer = btnTrailer;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline9 = guideline9;
        this.imgFav = imgFav;
        this.length = length;
        this.movieImage = movieImage;
        this.ratingBar = ratingBar;
        this.release = release;
        this.txtAge = txtAge;
        this.txtCast = txtCast;
        this.txtDescription = txtDescription;
        this.txtDirector = txtDirector;
        this.txtGenre = txtGenre;
        this.txtLength = txtLength;
        this.txtName = txtName;
        this.txtRating = txtRating;
        this.txtRelease = txtRelease;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens below so that the
        // returned view is the layout's own root.
        View root = inflater.inflate(R.layout.activity_movie_info, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieInfoBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it identifies the view that was not
        // found.
        int id;
        // Breaking out of this block on the first null skips every later lookup and the
        // constructor, and leads straight to the exception.
        missingId: {
            id = R.id.age;
            // findViewById searches rootView and its descendants and returns the first view it
            // finds with this ID. The assignment casts that view to TextView.
            TextView age = rootView.findViewById(id);
            if (age == null) {
                break missingId;
            }

            id = R.id.btn_play;
            AppCompatButton btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_trailer;
            AppCompatButton btnTrailer = rootView.findViewById(id);
            if (btnTrailer == null) {
                break missingId;
            }

            id = R.id.cast;
            TextView cast = rootView.findViewById(id);
            if (cast == null) {
                break missingId;
            }

            id = R.id.director;
            TextView director = rootView.findViewById(id);
            if (director == null) {
                break missingId;
            }

            id = R.id.genre;
            TextView genre = rootView.findViewById(id);
            if (genre == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = rootView.findViewById(id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.img_fav;
            AppCompatButton imgFav = rootView.findViewById(id);
            if (imgFav == null) {
                break missingId;
            }

            id = R.id.length;
            TextView length = rootView.findViewById(id);
            if (length == null) {
                break missingId;
            }

            id = R.id.movie_image;
            ImageView movieImage = rootView.findViewById(id);
            if (movieImage == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            MaterialRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.release;
            TextView release = rootView.findViewById(id);
            if (release == null) {
                break missingId;
            }

            id = R.id.txt_age;
            TextView txtAge = rootView.findViewById(id);
            if (txtAge == null) {
                break missingId;
            }

            id = R.id.txt_cast;
            TextView txtCast = rootView.findViewById(id);
            if (txtCast == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = rootView.findViewById(id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_director;
            TextView txtDirector = rootView.findViewById(id);
            if (txtDirector == null) {
                break missingId;
            }

            id = R.id.txt_genre;
            TextView txtGenre = rootView.findViewById(id);
            if (txtGenre == null) {
                break missingId;
            }

            id = R.id.txt_length;
            TextView txtLength = rootView.findViewById(id);
            if (txtLength == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_rating;
            TextView txtRating = rootView.findViewById(id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txt_release;
            TextView txtRelease = rootView.findViewById(id);
            if (txtRelease == null) {
                break missingId;
            }

            // The last lookup; only once it passes does control reach the constructor.
            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout. This is checked only after all the children were found.
            return new ActivityMovieInfoBinding((ConstraintLayout) rootView, age, btnPlay, btnTrailer, cast, director,
                    genre, guideline3, guideline4, guideline9, imgFav, length, movieImage, ratingBar, release, txtAge,
                    txtCast, txtDescription, txtDirector, txtGenre, txtLength, txtName, txtRating, txtRelease, view5);
        }
        // For example, if guideline4 is missing, id holds R.id.guideline4 at the break, and the
        // message becomes "Missing required view with ID: " followed by a name of the form
        // package:id/guideline4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
