package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import lists.ListFactory;

import databinding.DialogRateBinding;

import com.dorratro.colorbook.color.painting.number.R;

/**
 * Click handler for one star. It records its rating on the fragment, then redraws the stars, emoji
 * and label and plays a zoom animation. The clicked argument is ignored.
 */
public final class StarRatingListener extends Lambda implements Function1 {
   public final RateDialogFragment fragment;
   public final int rating;
   public final ImageView[] starViews;
   public final ImageView zoomTarget;

   public StarRatingListener(RateDialogFragment fragment, int rating, ImageView[] starViews, ImageView zoomTarget) {
      super(1);
      this.fragment = fragment;
      this.rating = rating;
      this.starViews = starViews;
      this.zoomTarget = zoomTarget;
   }

   public final Object invoke(Object clicked) {
      RateDialogFragment target = this.fragment;
      boolean unchanged;
      // Clicking the same rating again after a choice has been made changes nothing.
      if (target.rating == this.rating && this.fragment.selected) {
         unchanged = true;
      } else {
         unchanged = false;
      }

      if (!unchanged) {
         target = this.fragment;
         target.rating = this.rating;
         target.selected = true;
         // Used directly as a 0-based index into the five-entry lists, so rating must be 0 to 4
         // or list access throws.
         int starIndex = this.rating;
         List starIcons = ListFactory.listOf(new Integer[]{R.drawable.ic_star_clicked, R.drawable.ic_star_not_clicked});
         List ratingIcons = ListFactory.listOf(new Integer[]{R.drawable.ic_1_star, R.drawable.ic_2_star,
               R.drawable.ic_3_star, R.drawable.ic_4_star, R.drawable.ic_5_star});
         List ratingLabels = ListFactory.listOf(new Integer[]{R.string.oh_no, R.string.poor,
               R.string.good, R.string.greate, R.string.love_it});
         ImageView[] stars = new ImageView[5];
         DialogRateBinding firstBinding = target.getBinding();
         DialogRateBinding secondBinding = target.getBinding();
         DialogRateBinding thirdBinding = target.getBinding();
         DialogRateBinding fourthBinding = target.getBinding();
         DialogRateBinding fifthBinding = target.getBinding();
         ImageView thirdStar = thirdBinding.star3;
         ImageView fourthStar = fourthBinding.star4;
         stars[0] = firstBinding.star1;
         stars[1] = secondBinding.star2;
         stars[2] = thirdStar;
         stars[3] = fourthStar;
         stars[4] = fifthBinding.star5;
         List starList = ListFactory.listOf(stars);
         // Stars at index <= starIndex get the filled icon. With rating 2, stars one to three
         // are filled and four and five are empty.
         for (int i = 0; i < 5; i++) {
            ((ImageView)starList.get(i)).setImageResource(((Number)starIcons.get(i <= starIndex ? 0 : 1)).intValue());
         }

         DialogRateBinding emojiBinding = target.getBinding();
         // For example, rating 4 picks ic_5_star and the love_it label.
         int iconRes = ((Number)ratingIcons.get(starIndex)).intValue();
         emojiBinding.ratingEmoji.setImageResource(iconRes);
         DialogRateBinding labelBinding = target.getBinding();
         CharSequence text = target.requireActivity().getResources().getText(((Number)ratingLabels.get(starIndex)).intValue());
         labelBinding.ratingText.setText(text);
         // A freshly allocated flag array holds only false, so this check always passes.
         if (!(new boolean[this.starViews.length])[starIndex]) {
            View zoomView = this.zoomTarget;
            // Zooms out from unit scale and zooms in otherwise, so repeated clicks alternate.
            if (zoomView.getScaleX() == 1.0F && zoomView.getScaleY() == 1.0F) {
               zoomView.startAnimation(AnimationUtils.loadAnimation(target.requireContext(), R.anim.zoom_out));
            } else {
               zoomView.startAnimation(AnimationUtils.loadAnimation(target.requireContext(), R.anim.zoom_in));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
