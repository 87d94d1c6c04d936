package com.elbevio.english.contract;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The discover middle page: it opens the page a discover entry names and closes, or closes with a message.
 */
public interface EnDiscoverContact {
    interface View {
        AppCompatActivity getActivity();

        void finishActivity();

        void finishActivity(String msg);
    }

    interface Presenter {
    }
}
