/*
 * Gives typed, final references to the RelativeLayout root of the activity_single_profile layout
 * and to 36 views inside it, so calling code reads fields instead of looking views up itself. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each view by
 * resource id in a fixed order, throws NullPointerException naming the first id it cannot find,
 * and hands the root and all views to the private constructor. Instances share no state and
 * nothing changes after construction, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final with a private constructor, so an instance exists only through bind, called directly or
 * through an inflate overload; ViewBinding asks only for getRoot.
 */
public final class ActivitySingleProfileBinding implements ViewBinding {

    /**
     * Kept private and typed as RelativeLayout; bind casts the root to this type, so a layout
     * whose root is another view class fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * CircleImageView from the de.hdodenhof library draws its image cropped to a circle.
     * familyimg, imgshape and top1 to top3 use it, so each of their layout elements must be that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView familyimg;
    @NonNull
    public final ImageView flag;
    @NonNull
    public final ImageView gender;
    @NonNull
    public final TextView headingdiamonds;
    /**
     * bind reads R.id.image_slider for this field, so renaming that id in the layout breaks
     * compilation of bind until the lookup is changed to match.
     */
    @NonNull
    public final ImageSlider imageSlider;
    @NonNull
    public final ImageView imglogo;
    @NonNull
    public final ImageView imgmsg;
    @NonNull
    public final ImageView imgreport;
    @NonNull
    public final CircleImageView imgshape;
    @NonNull
    public final ImageView imgtag;
    @NonNull
    public final ImageView lnp;
    @NonNull
    public final LinearLayout lrncontri;
    @NonNull
    public final LinearLayout lrncontribution;
    /**
     * Only lrnfamily among the lrn fields is a RelativeLayout; the rest are LinearLayouts, and
     * each field type must match the class of its layout element.
     */
    @NonNull
    public final RelativeLayout lrnfamily;
    @NonNull
    public final LinearLayout lrnfollowers;
    @NonNull
    public final LinearLayout lrnfollowing;
    @NonNull
    public final LinearLayout lrnfriends;
    @NonNull
    public final LinearLayout lrnincome;
    @NonNull
    public final LinearLayout lrnverified;
    /**
     * officialdeco is an SVGAImageView and tajpro a LottieAnimationView; nothing in this class
     * loads or plays an animation in them, it only holds the references.
     */
    @NonNull
    public final SVGAImageView officialdeco;
    @NonNull
    public final ImageView taj;
    @NonNull
    public final LottieAnimationView tajpro;
    /**
     * top1, top2 and top3 share one type and sit next to each other in the constructor's
     * parameters, so swapping two of them in bind's call would compile and bind each field to the
     * other's view.
     */
    @NonNull
    public final CircleImageView top1;
    @NonNull
    public final CircleImageView top2;
    @NonNull
    public final CircleImageView top3;
    @NonNull
    public final TextView txtcontri;
    @NonNull
    public final TextView txtcopy;
    @NonNull
    public final TextView txtfamilyname;
    @NonNull
    public final TextView txtfollow;
    @NonNull
    public final TextView txtfollowers;
    @NonNull
    public final TextView txtfollowing;
    @NonNull
    public final TextView txtfrnds;
    @NonNull
    public final TextView txtfrndscount;
    @NonNull
    public final TextView txtlevel;
    @NonNull
    public final TextView txtname;
    @NonNull
    public final TextView txtusername;

    private ActivitySingleProfileBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CircleImageView familyimg,
                                         @NonNull ImageView flag,
                                         @NonNull ImageView gender,
                                         @NonNull TextView headingdiamonds,
                                         @NonNull ImageSlider imageSlider,
                                         @NonNull ImageView imglogo,
                                         @NonNull ImageView imgmsg,
                                         @NonNull ImageView imgreport,
                                         @NonNull CircleImageView imgshape,
                                         @NonNull ImageView imgtag,
                                         @NonNull ImageView lnp,
                                         @NonNull LinearLayout lrncontri,
                                         @NonNull LinearLayout lrncontribution,
                                         @NonNull RelativeLayout lrnfamily,
                                         @NonNull LinearLayout lrnfollowers,
                                         @NonNull LinearLayout lrnfollowing,
                                         @NonNull LinearLayout lrnfriends,
                                         @NonNull LinearLayout lrnincome,
                                         @NonNull LinearLayout lrnverified,
                                         @NonNull SVGAImageView officialdeco,
                                         @NonNull ImageView taj,
                                         @NonNull LottieAnimationView tajpro,
                                         @NonNull CircleImageView top1,
                                         @NonNull CircleImageView top2,
                                         @NonNull CircleImageView top3,
                                         @NonNull TextView txtcontri,
                                         @NonNull TextView txtcopy,
                                         @NonNull TextView txtfamilyname,
                                         @NonNull TextView txtfollow,
                                         @NonNull TextView txtfollowers,
                                         @NonNull TextView txtfollowing,
                                         @NonNull TextView txtfrnds,
                                         @NonNull TextView txtfrndscount,
                                         @NonNull TextView txtlevel,
                                         @NonNull TextView txtname,
                                         @NonNull TextView txtusername) {
        // Assigned in parameter order, which matches the order of the fields, of bind's lookups
        // and of bind's argument list; keeping all four in step makes a wrong pairing easy to
        // spot.
        this.rootView = rootView;

        // Each field is final, so these assignments are the only place the binding's views are
        // ever set.
        this.familyimg = familyimg;
        this.flag = flag;
        this.gender = gender;
        this.headingdiamonds = headingdiamonds;
        this.imageSlider = imageSlider;
        this.imglogo = imglogo;
        this.imgmsg = imgmsg;
        this.imgreport = imgreport;
        this.imgshape = imgshape;
        this.imgtag = imgtag;
        this.lnp = lnp;
        this.lrncontri = lrncontri;
        this.lrncontribution = lrncontribution;
        this.lrnfamily = lrnfamily;
        this.lrnfollowers = lrnfollowers;
        this.lrnfollowing = lrnfollowing;
        this.lrnfriends = lrnfriends;
        this.lrnincome = lrnincome;
        this.lrnverified = lrnverified;
        this.officialdeco = officialdeco;
        this.taj = taj;
        this.tajpro = tajpro;
        this.top1 = top1;
        this.top2 = top2;
        this.top3 = top3;
        this.txtcontri = txtcontri;
        this.txtcopy = txtcopy;
        this.txtfamilyname = txtfamilyname;
        this.txtfollow = txtfollow;
        this.txtfollowers = txtfollowers;
        this.txtfollowing = txtfollowing;
        this.txtfrnds = txtfrnds;
        this.txtfrndscount = txtfrndscount;
        this.txtlevel = txtlevel;
        this.txtname = txtname;
        this.txtusername = txtusername;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params for the
        // root, and with false nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Use this overload to place the layout inside an existing ViewGroup. parent may be null only
     * when attachToParent is false.
     */
    @NonNull
    public static ActivitySingleProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent then only supplies layout
        // params, and inflate returns the layout's own root. With true it would return the parent
        // instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_single_profile, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so a
        // parent is required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups need only the inflated tree, so binding after addView finds the same views as
        // binding before it.
        return bind(root);
    }

    /**
     * Accepts any view whose tree already holds this layout; it needs a RelativeLayout root with
     * all 36 ids below it, and it leaves the tree unchanged.
     */
    @NonNull
    public static ActivitySingleProfileBinding bind(@NonNull View rootView) {
        // One id variable is reused across every lookup, so each throw builds its message from the
        // id that has just failed.
        int id;
        id = R.id.familyimg;
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself,
        // and returns null when no view carries the id. The result is cast to CircleImageView on
        // assignment, so an element of another class with this id raises ClassCastException
        // instead of the NullPointerException below.
        CircleImageView familyimg = ViewBindings.findChildViewById(rootView, id);
        if (familyimg == null) {
            // getResourceName gives the full package:type/entry form of the id, for example
            // com.alvanex.bicoliveparty:id/familyimg, so the message names the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Checks run one after another and the first failure stops bind. If flag and txtname were
        // both missing, only flag would be reported, and the views after it would not be looked
        // up.
        id = R.id.flag;
        ImageView flag = ViewBindings.findChildViewById(rootView, id);
        if (flag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.gender;
        ImageView gender = ViewBindings.findChildViewById(rootView, id);
        if (gender == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.headingdiamonds;
        TextView headingdiamonds = ViewBindings.findChildViewById(rootView, id);
        if (headingdiamonds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the only lookup whose id, image_slider, is spelled differently from its local
        // and field name imageSlider.
        id = R.id.image_slider;
        ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
        if (imageSlider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imglogo;
        ImageView imglogo = ViewBindings.findChildViewById(rootView, id);
        if (imglogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgmsg;
        ImageView imgmsg = ViewBindings.findChildViewById(rootView, id);
        if (imgmsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgreport;
        ImageView imgreport = ViewBindings.findChildViewById(rootView, id);
        if (imgreport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgshape;
        CircleImageView imgshape = ViewBindings.findChildViewById(rootView, id);
        if (imgshape == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgtag;
        ImageView imgtag = ViewBindings.findChildViewById(rootView, id);
        if (imgtag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lnp;
        ImageView lnp = ViewBindings.findChildViewById(rootView, id);
        if (lnp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrncontri;
        LinearLayout lrncontri = ViewBindings.findChildViewById(rootView, id);
        if (lrncontri == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrncontribution;
        LinearLayout lrncontribution = ViewBindings.findChildViewById(rootView, id);
        if (lrncontribution == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnfamily;
        RelativeLayout lrnfamily = ViewBindings.findChildViewById(rootView, id);
        if (lrnfamily == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnfollowers;
        LinearLayout lrnfollowers = ViewBindings.findChildViewById(rootView, id);
        if (lrnfollowers == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnfollowing;
        LinearLayout lrnfollowing = ViewBindings.findChildViewById(rootView, id);
        if (lrnfollowing == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnfriends;
        LinearLayout lrnfriends = ViewBindings.findChildViewById(rootView, id);
        if (lrnfriends == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnincome;
        LinearLayout lrnincome = ViewBindings.findChildViewById(rootView, id);
        if (lrnincome == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnverified;
        LinearLayout lrnverified = ViewBindings.findChildViewById(rootView, id);
        if (lrnverified == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.officialdeco;
        // Animated views are found like any other view; bind does not configure or start them, so
        // a missing element fails here the same way a missing TextView would.
        SVGAImageView officialdeco = ViewBindings.findChildViewById(rootView, id);
        if (officialdeco == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.taj;
        ImageView taj = ViewBindings.findChildViewById(rootView, id);
        if (taj == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tajpro;
        LottieAnimationView tajpro = ViewBindings.findChildViewById(rootView, id);
        if (tajpro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.top1;
        // top1 to top3 are looked up by three separate ids, each required; the binding keeps them
        // only as three separate fields, not as a list.
        CircleImageView top1 = ViewBindings.findChildViewById(rootView, id);
        if (top1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.top2;
        CircleImageView top2 = ViewBindings.findChildViewById(rootView, id);
        if (top2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.top3;
        CircleImageView top3 = ViewBindings.findChildViewById(rootView, id);
        if (top3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtcontri;
        TextView txtcontri = ViewBindings.findChildViewById(rootView, id);
        if (txtcontri == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtcopy;
        TextView txtcopy = ViewBindings.findChildViewById(rootView, id);
        if (txtcopy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfamilyname;
        TextView txtfamilyname = ViewBindings.findChildViewById(rootView, id);
        if (txtfamilyname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfollow;
        TextView txtfollow = ViewBindings.findChildViewById(rootView, id);
        if (txtfollow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfollowers;
        TextView txtfollowers = ViewBindings.findChildViewById(rootView, id);
        if (txtfollowers == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfollowing;
        TextView txtfollowing = ViewBindings.findChildViewById(rootView, id);
        if (txtfollowing == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfrnds;
        TextView txtfrnds = ViewBindings.findChildViewById(rootView, id);
        if (txtfrnds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtfrndscount;
        TextView txtfrndscount = ViewBindings.findChildViewById(rootView, id);
        if (txtfrndscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtlevel;
        TextView txtlevel = ViewBindings.findChildViewById(rootView, id);
        if (txtlevel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtname;
        TextView txtname = ViewBindings.findChildViewById(rootView, id);
        if (txtname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtusername;
        // Last of the 36 checks; reaching the return below means every local view is non-null.
        TextView txtusername = ViewBindings.findChildViewById(rootView, id);
        if (txtusername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The RelativeLayout cast runs only after every lookup has passed, so a root of another
        // class that holds all 36 ids still fails here with ClassCastException. The arguments are
        // positional and twelve of them are TextViews, so two swapped TextView arguments would
        // compile and quietly bind each field to the other's view.
        return new ActivitySingleProfileBinding(
                (RelativeLayout) rootView,
                familyimg,
                flag,
                gender,
                headingdiamonds,
                imageSlider,
                imglogo,
                imgmsg,
                imgreport,
                imgshape,
                imgtag,
                lnp,
                lrncontri,
                lrncontribution,
                lrnfamily,
                lrnfollowers,
                lrnfollowing,
                lrnfriends,
                lrnincome,
                lrnverified,
                officialdeco,
                taj,
                tajpro,
                top1,
                top2,
                top3,
                txtcontri,
                txtcopy,
                txtfamilyname,
                txtfollow,
                txtfollowers,
                txtfollowing,
                txtfrnds,
                txtfrndscount,
                txtlevel,
                txtname,
                txtusername
        );
    }
}
