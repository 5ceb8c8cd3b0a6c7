/*
 * Passing the layout to the Fragment constructor lets the base class inflate fragment_about, so no
 * onCreateView is needed.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import androidx.fragment.app.Fragment;

import dynamic.school.nepalRastriyaParsa.R;

/** No data source gives this screen content yet: it shows its title. */
public class AboutSchoolFragment extends Fragment {
    public AboutSchoolFragment() {
        super(R.layout.fragment_about);
    }
}
