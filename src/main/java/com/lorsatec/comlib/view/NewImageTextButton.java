/*
 * Builds a compound button that shows an image above or beside a text label, configured from
 * custom XML attributes. Each constructor first inflates the child layout with initViews and then
 * applies the attributes with applyAttributes; the order matters because applyAttributes writes
 * straight to imageView and textView. After construction, the public setters swap the bitmap,
 * image resource, text or text color on those same two child views.
 */
package com.lorsatec.comlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.DimensionUtils;
import unnamed.LayoutIds;
import unnamed.StyleableAttrs;
import unnamed.ImageTintUtils;
import unnamed.ColorIds;

public class NewImageTextButton extends LinearLayout {

    public ImageView imageView;
    public TextView textView;

    /**
     * initViews must run before applyAttributes, since applyAttributes dereferences imageView and
     * textView, which only initViews assigns.
     */
    public NewImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
        this.applyAttributes(attrs);
    }

    public NewImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
        this.applyAttributes(attrs);
    }

    /**
     * Reads every attribute first and recycles the TypedArray before touching any view. Defaults:
     * text color from ColorIds.bgcolor_gray_depth, text size 12sp converted to pixels, image 50dp
     * by 50dp converted to pixels.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.NewImageTextButton);
        int imageRes = a.getResourceId(StyleableAttrs.NewImageTextButton_NewbuttonImage, 0);
        String btnText = a.getString(StyleableAttrs.NewImageTextButton_NewbuttonText);
        int btnTextResId = a.getResourceId(StyleableAttrs.NewImageTextButton_NewbuttonTextResId, 0);
        int btnTextColor = a.getColor(StyleableAttrs.NewImageTextButton_NewbuttonTextColor,
                this.getResources().getColor(ColorIds.bgcolor_gray_depth));
        float btnTextSize = a.getDimension(StyleableAttrs.NewImageTextButton_NewbuttonTextSize,
                DimensionUtils.spToPx(getContext(), 12f));
        // The default 3 is used as raw pixels, because it is not passed through dpToPx like the
        // size defaults. The int cast truncates, so a 4.7px dimension becomes 4.
        int imagePadding = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImagePadding, 3));
        int textPadding = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonTextBottomPadding, 0));
        int imagePaddingTop = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImagePaddingTop, 0));
        int imagePaddingBottom = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImagePaddingBottom, 0));
        int imagePaddingLeft = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImagePaddingLeft, 0));
        int imagePaddingRight = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImagePaddingRight, 0));
        int imageW = (int) (a.getDimension(
                StyleableAttrs.NewImageTextButton_NewbuttonImageW, DimensionUtils.dpToPx(getContext(), 50f)));
        int imageH = (int) (a.getDimension(
            StyleableAttrs.NewImageTextButton_NewbuttonImageH, DimensionUtils.dpToPx(getContext(), 50f)));
        boolean textBold = a.getBoolean(
                StyleableAttrs.NewImageTextButton_NewbuttonTextBold, false);
        boolean needRenderImage=a.getBoolean(StyleableAttrs.NewImageTextButton_NewbuttonNeedRenderImage,false);
        // The TypedArray must not be read after recycle, so all values are copied into locals
        // above.
        a.recycle();

        // A side-specific padding overrides the common image padding only when positive
        this.imageView.setPadding(imagePaddingLeft > 0 ? imagePaddingLeft : imagePadding,
                                  imagePaddingTop > 0 ? imagePaddingTop : imagePadding,
                                  imagePaddingRight > 0 ? imagePaddingRight : imagePadding,
                                  imagePaddingBottom > 0 ? imagePaddingBottom : imagePadding);
        // The MATCH_PARENT values are only placeholders; both are replaced by the configured pixel
        // size below.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
                                              LayoutParams.MATCH_PARENT);
        param.width = imageW;
        param.height = imageH;
        param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        this.imageView.setLayoutParams(param);
        // The typeface is loaded from the bundled asset on every call, and only when bold is
        // requested; otherwise the layout's typeface stays.
        if (textBold) {
            Typeface typeFace = Typeface.createFromAsset(this.getContext().getAssets(),
                    "helvetica_normal.ttf");
            this.textView.setTypeface(typeFace, Typeface.BOLD);
        }
        // Sets only bottom padding; the other three sides are forced to 0, replacing any padding
        // the layout gave the text view.
        this.textView.setPadding(0, 0, 0, textPadding);
        // A resource id of 0 means the attribute was absent, so the image from the inflated layout
        // is kept. Failures are printed rather than thrown, so a bad image resource does not abort
        // inflation of the whole button.
        if (imageRes != 0) {
            try {
                this.imageView.setImageResource(imageRes);
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
        // The tint reuses the text color, so a tinted icon matches its label.
        if(needRenderImage) {
            try {
                ImageTintUtils.setTint(this.imageView, btnTextColor);
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
        // A text resource id takes precedence over literal text; if neither is set, the layout's
        // own text remains.
        if (btnTextResId != 0) {
            this.textView.setText(btnTextResId);
        } else if (btnText != null) {
            this.textView.setText(btnText);
        }
        this.textView.setTextColor(btnTextColor);
        // COMPLEX_UNIT_PX is needed because getDimension already returns pixels; the default unit
        // (sp) would scale the value a second time.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children are added to this LinearLayout, and the
        // lookups below search them.
        View contentView = inflater.inflate(LayoutIds.button_imagetext_new, this, true);
        this.imageView = contentView.findViewById(ViewIds.imageview);
        this.textView = contentView.findViewById(ViewIds.textview);
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public TextView getTextView() {
        return this.textView;
    }

    public void setButtonBitmap(Bitmap src) {
        this.imageView.setImageBitmap(src);
    }

    public void setButtonBitmapResid(int resid) {
        this.imageView.setImageResource(resid);
    }

    /**
     * Takes a color resource id, not a packed color value, and resolves it through the context's
     * resources.
     */
    public void setButtonColorId(int id) {
        int color = this.getContext().getResources().getColor(id);
        this.textView.setTextColor(color);
    }

    public void setButtonText(String text) {
        this.textView.setText(text);
    }

    public void setButtonTextId(int id) {
        this.textView.setText(id);
    }

}
