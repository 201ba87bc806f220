/*
 * Builds a rounded-rectangle background from two boolean XML attributes and installs it once, at
 * construction. Each branch fills a ShapeModel with four corner shapes, four corner sizes and four
 * SettingsParser edges, then wraps the model in a ShapeModelDrawable. Rounded corners come from
 * CornerShapes.create(0), each passed to CornerSupport.inspect, with a size of 30. A corner
 * flagged for removal gets a FlatCorner with size 0 instead. When both flags are set, or neither,
 * all four corners are rounded, so at most two corners are ever flat.
 */
package com.belroto.photoeditor.widget;

import res.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.settings.CornerSize;
import app.settings.CornerSupport;
import app.settings.FlatCorner;
import app.settings.SettingsParser;
import app.settings.ShapeModel;
import app.settings.ShapeModelDrawable;

import factory.CornerShapes;

import shape.CornerShape;

public class DynamicCornerLinearLayout extends LinearLayout {

    public DynamicCornerLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Resolved through the theme; the array is recycled as soon as both booleans have been
        // read.
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attributeSet, StyleableAttrs.DYNAMIC_CORNER_LINEAR_LAYOUT, 0, 0);

        // Index 2 feeds removeLeftBottomCorner and index 1 feeds removeRightBottomCorner; both
        // default to false when absent, which yields four rounded corners.
        boolean removeLeftBottomCorner = array.getBoolean(2, false);
        boolean removeRightBottomCorner = array.getBoolean(1, false);
        array.recycle();

        ShapeModel kVar2;

        // Both flags set is treated like neither flag set: this branch builds the same all-rounded
        // model as the final fallback branch.
        if (removeRightBottomCorner && removeLeftBottomCorner) {
            SettingsParser l2t = new SettingsParser(0);
            SettingsParser l2b = new SettingsParser(0);
            SettingsParser l3t = new SettingsParser(0);
            SettingsParser l3b = new SettingsParser(0);

            // One shape instance fills all four corner slots and is inspected four times, matching
            // those four slots; the sizes, by contrast, are four separate objects.
            CornerShape cornerShape = CornerShapes.create(0);
            CornerSupport.inspect(cornerShape);
            CornerSupport.inspect(cornerShape);
            CornerSupport.inspect(cornerShape);
            CornerSupport.inspect(cornerShape);

            CornerSize sizel1t = new CornerSize(30.0f);
            CornerSize sizel1b = new CornerSize(30.0f);
            CornerSize sizel2t = new CornerSize(30.0f);
            CornerSize sizel2b = new CornerSize(30.0f);

            kVar2 = new ShapeModel(0);

            kVar2.firstCorner = cornerShape;
            kVar2.secondCorner = cornerShape;
            kVar2.thirdCorner = cornerShape;
            kVar2.fourthCorner = cornerShape;

            kVar2.firstCornerSize = sizel1t;
            kVar2.secondCornerSize = sizel1b;
            kVar2.thirdCornerSize = sizel2t;
            kVar2.fourthCornerSize = sizel2b;

            kVar2.firstEdge = l2t;
            kVar2.secondEdge = l2b;
            kVar2.thirdEdge = l3t;
            kVar2.fourthEdge = l3b;
        } else {
            // Only the left flag can be set here, because the both-flags case was handled above.
            if (removeLeftBottomCorner) {
                // These two flat, zero-size corners go into the third and fourth slots, while the
                // first and second slots get their own rounded shapes of size 30.
                FlatCorner cornerShapebottomLeft = new FlatCorner(0);
                FlatCorner cornerShapebottomRigth = new FlatCorner(0);

                CornerSize cornerSizebottomLeft = new CornerSize(0.0f);
                CornerSize cornerSizebottomRigth = new CornerSize(0.0f);

                SettingsParser l2bottomLeft = new SettingsParser(0);
                SettingsParser l2bottomRigth = new SettingsParser(0);

                SettingsParser l3bottomLeft = new SettingsParser(0);
                SettingsParser l3bottomRigth = new SettingsParser(0);

                // Unlike the all-rounded branches, each rounded corner here has its own shape
                // instance, and each is inspected once.
                CornerShape firstCornerShape = CornerShapes.create(0);
                CornerSupport.inspect(firstCornerShape);
                CornerSize firstCornerSize = new CornerSize(30.0f);

                CornerShape secondCornerShape = CornerShapes.create(0);
                CornerSupport.inspect(secondCornerShape);
                CornerSize secondCornerSize = new CornerSize(30.0f);

                kVar2 = new ShapeModel(0);
                kVar2.firstCorner = firstCornerShape;
                kVar2.secondCorner = secondCornerShape;

                kVar2.thirdCorner = cornerShapebottomLeft;
                kVar2.fourthCorner = cornerShapebottomRigth;
                kVar2.firstCornerSize = firstCornerSize;
                kVar2.secondCornerSize = secondCornerSize;
                kVar2.thirdCornerSize = cornerSizebottomLeft;
                kVar2.fourthCornerSize = cornerSizebottomRigth;

                kVar2.firstEdge = l2bottomLeft;
                kVar2.secondEdge = l2bottomRigth;

                kVar2.thirdEdge = l3bottomLeft;
                kVar2.fourthEdge = l3bottomRigth;

            } else {
                // Reaching this point means the left flag is false; with the right flag also
                // false, the same all-rounded model as the both-flags branch is built.
                if (!removeRightBottomCorner) {
                    SettingsParser l2t = new SettingsParser(0);
                    SettingsParser l2b = new SettingsParser(0);
                    SettingsParser l3t = new SettingsParser(0);
                    SettingsParser l3b = new SettingsParser(0);

                    CornerShape cornerShape = CornerShapes.create(0);
                    CornerSupport.inspect(cornerShape);
                    CornerSupport.inspect(cornerShape);
                    CornerSupport.inspect(cornerShape);
                    CornerSupport.inspect(cornerShape);

                    CornerSize sizel1t = new CornerSize(30.0f);
                    CornerSize sizel1b = new CornerSize(30.0f);
                    CornerSize sizel2t = new CornerSize(30.0f);
                    CornerSize sizel2b = new CornerSize(30.0f);

                    kVar2 = new ShapeModel(0);

                    kVar2.firstCorner = cornerShape;
                    kVar2.secondCorner = cornerShape;
                    kVar2.thirdCorner = cornerShape;
                    kVar2.fourthCorner = cornerShape;

                    kVar2.firstCornerSize = sizel1t;
                    kVar2.secondCornerSize = sizel1b;
                    kVar2.thirdCornerSize = sizel2t;
                    kVar2.fourthCornerSize = sizel2b;

                    kVar2.firstEdge = l2t;
                    kVar2.secondEdge = l2b;
                    kVar2.thirdEdge = l3t;
                    kVar2.fourthEdge = l3b;

                } else {
                    // Only the right flag is set: the flat corners fill the first and second
                    // slots, mirroring the left-flag branch, which flattens the third and fourth.
                    FlatCorner cornerShapebottomLeft = new FlatCorner(0);
                    FlatCorner cornerShapebottomRigth = new FlatCorner(0);

                    CornerSize cornerSizebottomLeft = new CornerSize(0.0f);
                    CornerSize cornerSizebottomRigth = new CornerSize(0.0f);

                    SettingsParser l2bottomLeft = new SettingsParser(0);
                    SettingsParser l2bottomRigth = new SettingsParser(0);

                    SettingsParser l3bottomLeft = new SettingsParser(0);
                    SettingsParser l3bottomRigth = new SettingsParser(0);

                    // The shape created first is assigned to the fourth slot, and the one created
                    // second goes to the third.
                    CornerShape fourthCornerShape = CornerShapes.create(0);
                    CornerSupport.inspect(fourthCornerShape);
                    CornerSize fourthCornerSize = new CornerSize(30.0f);

                    CornerShape thirdCornerShape = CornerShapes.create(0);
                    CornerSupport.inspect(thirdCornerShape);
                    CornerSize thirdCornerSize = new CornerSize(30.0f);

                    kVar2 = new ShapeModel(0);
                    kVar2.firstCorner = cornerShapebottomLeft;
                    kVar2.secondCorner = cornerShapebottomRigth;
                    kVar2.thirdCorner = thirdCornerShape;
                    kVar2.fourthCorner = fourthCornerShape;

                    kVar2.firstCornerSize = cornerSizebottomLeft;
                    kVar2.secondCornerSize = cornerSizebottomRigth;
                    kVar2.thirdCornerSize = thirdCornerSize;
                    kVar2.fourthCornerSize = fourthCornerSize;

                    kVar2.firstEdge = l2bottomLeft;
                    kVar2.secondEdge = l2bottomRigth;

                    kVar2.thirdEdge = l3bottomLeft;
                    kVar2.fourthEdge = l3bottomRigth;

                }
            }

        }
        // The flags are read only in this constructor, so the shape reflects the attribute values
        // at inflation.
        this.setBackground(new ShapeModelDrawable(kVar2));
    }
}
