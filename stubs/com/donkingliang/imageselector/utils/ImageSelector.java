// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector, not served): picks images through
// the system picker (ImageSelectorActivity) and returns their file paths under "select_result".
package com.donkingliang.imageselector.utils;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.donkingliang.imageselector.ImageSelectorActivity;
import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private boolean single;
        private int maxCount = Integer.MAX_VALUE;
        private ArrayList<String> selected = new ArrayList<>();

        /**
         * Ignored in this stub: the system picker shows no camera entry, unlike the library's
         * grid, which can offer one.
         */
        public Builder useCamera(boolean useCamera) { return this; }

        public Builder setSingle(boolean single) { this.single = single; return this; }

        /**
         * Ignored here; the library can open a preview of the images, this stub cannot.
         */
        public Builder canPreview(boolean canPreview) { return this; }

        public Builder setMaxSelectCount(int maxCount) { this.maxCount = maxCount; return this; }

        public Builder setSelected(ArrayList<String> selected) { this.selected = selected; return this; }

        public void start(Fragment fragment, int requestCode) {
            Intent intent = new Intent(fragment.requireContext(), ImageSelectorActivity.class)
                    .putExtra("single", single).putExtra("max", maxCount).putStringArrayListExtra("selected", selected);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
