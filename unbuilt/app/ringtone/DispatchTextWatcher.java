// unreached library cases of app/ringtone/DispatchTextWatcher
import androidx.appcompat.widget.SearchView;
        if (this.type != 0) {
            final SearchView searchView = (SearchView) this.target;
            searchView.m0 = searchView.D.getText();
            final boolean empty = TextUtils.isEmpty(searchView.m0);
            searchView.x(!empty);
            // The K button shows only while the query is empty and the other conditions hold.
            int visibility = 8;
            // 8 is View.GONE and 0 is View.VISIBLE.
            if (searchView.l0 && !searchView.e0 && empty) {
                searchView.I.setVisibility(8);
                visibility = 0;
            }
            searchView.K.setVisibility(visibility);
            searchView.t();
            searchView.w();
            s.toString();
        }
