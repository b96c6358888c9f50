package com.jalrelix.zapiptv.activity.net;

import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the playlist items MyApp holds into EpisodeModel rows; items that cannot be read are dropped.
 */
public class FetchEpisodeTask extends NetworkTask<Void, Void, List<EpisodeModel>> {

    @Override
    protected List<EpisodeModel> doInBackground() {
        List<EpisodeModel> models = new ArrayList<>();
        // The loop walks a copy, so changes to MyApp's list after the copy do not affect it.
        for (M3UItem item : new ArrayList<>(MyApp.getInstance().getM3USeriesItems())) {
            EpisodeModel model = EpisodeModel.fromM3UItem(item);
            // A null result marks an item that could not be read.
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }
}
