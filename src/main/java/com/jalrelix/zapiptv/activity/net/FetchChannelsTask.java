package com.jalrelix.zapiptv.activity.net;

import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the playlist items MyApp holds into EPGChannel rows; items that cannot be read are dropped.
 */
public class FetchChannelsTask extends NetworkTask<Void, Void, List<EPGChannel>> {

    @Override
    protected List<EPGChannel> doInBackground() {
        List<EPGChannel> models = new ArrayList<>();
        // The loop walks a copy, so changes to MyApp's list after the copy do not affect it.
        for (M3UItem item : new ArrayList<>(MyApp.getInstance().getM3UChannelsItems())) {
            EPGChannel model = EPGChannel.fromM3UItem(item);
            // A null result marks an item that could not be read.
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }
}
