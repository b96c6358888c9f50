package com.jalrelix.zapiptv.activity.net;

import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the playlist items MyApp holds into MovieModel rows; items that cannot be read are dropped.
 */
public class FetchVideosTask extends NetworkTask<Void, Void, List<MovieModel>> {

    @Override
    protected List<MovieModel> doInBackground() {
        List<MovieModel> models = new ArrayList<>();
        for (M3UItem item : new ArrayList<>(MyApp.getInstance().getM3UVideosItems())) {
            MovieModel model = MovieModel.fromM3UItem(item);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }
}
