/*
 * Passing the layout to the Fragment constructor lets the base class inflate fragment_executives,
 * so no onCreateView is needed.
 */
package dynamic.school.informatics.mvvm.view.fragment.Executives;

import androidx.fragment.app.Fragment;

import dynamic.school.nepalRastriyaParsa.R;

/** No data source gives this screen content yet: it shows its title. */
public class ExecutivesFragment extends Fragment {
    public ExecutivesFragment() {
        super(R.layout.fragment_executives);
    }
}
