/*
 * Builds the launcher screen. The menu list is filled from MoreViewModel, and a tapped entry
 * becomes a fragment that replaces the R.id.screen container and goes on the back stack. The
 * back-stack count drives the menu: it is hidden while any screen is stacked and shown with the
 * app title once the stack empties. The observer, the click handler and loadMenu all use one view
 * model instance, which the provider keeps across configuration changes.
 */
package dynamic.school.informatics.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.nepalRastriyaParsa.R;
import dynamic.school.viewmodel.MoreViewModel;

/** The app's start: the menu; a tap shows the entry's screen in its place, and Back returns to it. */
public class MainActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener {
    private ListView menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menu = findViewById(R.id.menu);
        // Calling the listener once by hand sets the menu's visibility for the current stack,
        // which after a recreation may already hold a screen.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        onBackStackChanged();

        MoreViewModel model = new ViewModelProvider(this).get(MoreViewModel.class);
        // Each emission of the items builds a new adapter, so a reload replaces the rows rather
        // than adding to them.
        model.getMoreItems().observe(this, items -> menu.setAdapter(
                new ArrayAdapter<MoreModel>(this, android.R.layout.simple_list_item_1, items) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        // The base adapter inflates simple_list_item_1, whose root is a TextView,
                        // and would show toString(); the title and icon are set over it.
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setText(getItem(position).getTitle());
                        // The icon goes on the left at its intrinsic size; the zeros leave the
                        // other three sides without a drawable.
                        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), 0, 0, 0);
                        return row;
                    }
                }));
        menu.setOnItemClickListener((parent, row, position, id) -> {
            // fragmentFor may give null; the tap then does nothing and the menu stays in place.
            Fragment fragment = model.fragmentFor((MoreModel) parent.getItemAtPosition(position));
            if (fragment != null) {
                // addToBackStack makes Back pop this screen, which brings the count back to 0 and
                // the menu back through onBackStackChanged.
                getSupportFragmentManager().beginTransaction().replace(R.id.screen, fragment)
                        .addToBackStack(null).commit();
            }
        });
        // Starts fetching the menu; the observer above fills the list when the items arrive.
        model.loadMenu();
    }

    @Override
    public void onBackStackChanged() {
        // Only an empty stack counts as the menu; at depth 1 or more the menu is GONE, so the
        // stacked screen shows alone.
        boolean atMenu = getSupportFragmentManager().getBackStackEntryCount() == 0;
        menu.setVisibility(atMenu ? View.VISIBLE : View.GONE);
        // The title is reset only on return, because screens such as ServiceFragment set their
        // own.
        if (atMenu) setTitle(R.string.app_name);
    }
}
