/*
 * Passing the layout to the Fragment constructor lets the base class inflate fragment_gallery, so
 * no onCreateView is needed.
 */
package dynamic.school.informatics.mvvm.view.fragment.gallery;

import androidx.fragment.app.Fragment;

import dynamic.school.nepalRastriyaParsa.R;

/** No data source gives this screen content yet: it shows its title. */
public class GalleryFragment extends Fragment {
    public GalleryFragment() {
        super(R.layout.fragment_gallery);
    }
}
