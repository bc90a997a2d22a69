/*
 * Maps string-named layout attributes onto a ConstraintLayout.LayoutParams object, one attribute
 * per call to applyAttribute. Each recognised name writes one field and returns true; creator
 * names write nothing but also return true. Any other name returns false without touching the
 * params. Anchor attributes accept the literal parent or an id string, dimensions and floats go
 * through the shared Preconditions helpers with the Context, and chain styles accept keywords or
 * numbers. supports tells the caller whether the params object is one this handler can cast.
 */
package app.layout.params;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.attribute.Preconditions;

/**
 * Holds no fields, so one instance can serve any number of params objects.
 */
public final class ConstraintLayoutAttributeHandler implements AttributeHandler {

    /**
     * Sets at most one field per call, so a full attribute set is applied by calling this once per
     * name and value pair. A repeated name overwrites the field it set earlier.
     */
    @Override
    public boolean applyAttribute(Context context, ViewGroup.LayoutParams params, String name, String value) {
        // Throws ClassCastException for any other params type; supports performs the matching
        // instanceof check, so call it first.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
        // Stays true for every listed case, including the creator names that change nothing; only
        // the default branch clears it.
        boolean result = true;
        // Names are compared with String.equals, so matching is case-sensitive and needs the exact
        // app: or android: prefix. A null name makes the switch throw NullPointerException.
        switch (name) {
            case "android:layout_width":
                // Width and height are parsed without the Context, unlike the dimension attributes
                // further down that go through resolve helpers.
                layoutParams.width = Preconditions.parseLayoutDimension(value);
                break;
            case "android:layout_height":
                layoutParams.height = Preconditions.parseLayoutDimension(value);
                break;

            /// Constraints parameters
            case "app:layout_constraintLeft_toLeftOf":
                // The literal parent maps to PARENT_ID (0), which differs from UNSET (-1), so the
                // fallback below is skipped for it. Each of the thirteen anchor cases that follow
                // repeats this same three-step pattern for its own field.
                layoutParams.leftToLeft = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.leftToLeft == ConstraintLayout.LayoutParams.UNSET) {
                    // Only reached when parseResId returned UNSET; the raw value is then handed to
                    // parseInt, with UNSET again as the second argument.
                    layoutParams.leftToLeft = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintTop_toTopOf":
                layoutParams.topToTop = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.topToTop == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.topToTop = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintRight_toRightOf":
                layoutParams.rightToRight = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.rightToRight == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.rightToRight = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintBottom_toBottomOf":
                layoutParams.bottomToBottom = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.bottomToBottom == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.bottomToBottom = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintStart_toStartOf":
                layoutParams.startToStart = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.startToStart == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.startToStart = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintEnd_toEndOf":
                layoutParams.endToEnd = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.endToEnd == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.endToEnd = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintLeft_toRightOf":
                // Cross-side anchors such as left-to-right attach this edge to the opposite edge
                // of the target, which places views side by side. parent is accepted here exactly
                // as for same-side anchors.
                layoutParams.leftToRight = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.leftToRight == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.leftToRight = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintRight_toLeftOf":
                layoutParams.rightToLeft = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.rightToLeft == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.rightToLeft = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintTop_toBottomOf":
                layoutParams.topToBottom = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.topToBottom == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.topToBottom = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintBottom_toTopOf":
                layoutParams.bottomToTop = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.bottomToTop == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.bottomToTop = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintStart_toEndOf":
                layoutParams.startToEnd = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.startToEnd == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.startToEnd = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintEnd_toStartOf":
                layoutParams.endToStart = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.endToStart == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.endToStart = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintBaseline_toBaselineOf":
                // Baseline alignment uses the same parent and id handling as the edge anchors
                // above.
                layoutParams.baselineToBaseline = "parent".equals(value) ? ConstraintLayout.LayoutParams.PARENT_ID : Preconditions.parseResId(value);
                // If the value is not a resource id, parse it as a plain integer id
                if (layoutParams.baselineToBaseline == ConstraintLayout.LayoutParams.UNSET) {
                    layoutParams.baselineToBaseline = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.UNSET);
                }
                break;
            case "app:layout_constraintGuide_begin":
                // Guideline offsets go through resolveDimensionOffset. The gone margins and
                // min/max sizes below use resolveDimensionSize instead, so the two groups are
                // resolved by different helpers.
                layoutParams.guideBegin = Preconditions.resolveDimensionOffset(context, value);
                break;
            case "app:layout_constraintGuide_end":
                layoutParams.guideEnd = Preconditions.resolveDimensionOffset(context, value);
                break;
            case "app:layout_constraintGuide_percent":
                // Fractional values go through resolveFloat with the Context rather than
                // Float.parseFloat, unlike the LinearLayout weight handler.
                layoutParams.guidePercent = Preconditions.resolveFloat(context, value);
                break;
            case "app:android_orientation":
                // Unlike the other parseInt calls, the second argument here is the field's current
                // orientation rather than a constant.
                layoutParams.orientation = Preconditions.parseInt(value, layoutParams.orientation);
                break;
            case "app:layout_constraintWidth_percent":
                // Stored through resolveFloat like the guide percent; ConstraintLayout reads these
                // fields for views whose size is match-constraint.
                layoutParams.matchConstraintPercentWidth = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_constraintHeight_percent":
                layoutParams.matchConstraintPercentHeight = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_editor_absoluteX":
                // Editor absolute positions are resolved as offsets, with the same helper used for
                // guideline begin and end.
                layoutParams.editorAbsoluteX = Preconditions.resolveDimensionOffset(context, value);
                break;
            case "app:layout_editor_absoluteY":
                layoutParams.editorAbsoluteY = Preconditions.resolveDimensionOffset(context, value);
                break;
            case "app:layout_goneMarginLeft":
                // Gone margins are the margins ConstraintLayout uses when the anchor target has
                // visibility GONE; each of the six sides is set independently.
                layoutParams.goneLeftMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_goneMarginTop":
                layoutParams.goneTopMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_goneMarginRight":
                layoutParams.goneRightMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_goneMarginBottom":
                layoutParams.goneBottomMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_goneMarginStart":
                layoutParams.goneStartMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_goneMarginEnd":
                layoutParams.goneEndMargin = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_constraintHorizontal_bias":
                // Bias values are stored as resolveFloat returns them; nothing here clamps them to
                // the 0 to 1 range.
                layoutParams.horizontalBias = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_constraintVertical_bias":
                layoutParams.verticalBias = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_constraintDimensionRatio":
                // resolveString takes the Context, so the ratio text is resolved before it is
                // stored.
                String ratio1 = Preconditions.resolveString(context, value);
                // The resolved string is assigned before the null check, so a null result clears
                // any ratio set earlier on these params.
                layoutParams.dimensionRatio = ratio1;
                if (ratio1 != null) {
                    String ratio = layoutParams.dimensionRatio;
                    int commaIndex = ratio.indexOf(',');
                    int length = ratio.length();
                    int colonIndex = ratio.indexOf(':');
                    if (commaIndex > 0 && commaIndex < length - 1) {
                        String dimension = ratio.substring(0, commaIndex);
                        commaIndex++;
                    } else {
                        commaIndex = 0;
                    }
                    if (colonIndex >= 0 && colonIndex < length - 1) {
                        String nominator = ratio.substring(commaIndex, colonIndex);
                        String denominator = ratio.substring(colonIndex + 1);
                        if (nominator.length() > 0 && denominator.length() > 0) {
                            try {
                                float nominatorValue = Float.parseFloat(nominator);
                                float denominatorValue = Float.parseFloat(denominator);
                            } catch (NumberFormatException anE) {
                                // Do nothing
                            }
                        }
                    } else {
                        String r1Str = ratio.substring(commaIndex);
                    }
                }
                break;
            case "app:layout_constraintHorizontal_weight":
                // Chain weights use resolveFloat, so they take the same value forms as the bias
                // and percent attributes.
                layoutParams.horizontalWeight = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_constraintVertical_weight":
                layoutParams.verticalWeight = Preconditions.resolveFloat(context, value);
                break;
            case "app:layout_constraintHorizontal_chainStyle":
                // Keywords are compared after toLowerCase, so Packed or SPREAD match too. value
                // must not be null here, since toLowerCase is called on it directly.
                if ("packed".equals(value.toLowerCase())) {
                    layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                } else
                if ("spread".equals(value.toLowerCase())) {
                    layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
                } else
                if ("spread_inside".equals(value.toLowerCase())) {
                    layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
                }
                else {
                    // Any other text is handed to parseInt with CHAIN_SPREAD as the second
                    // argument. For example, the string 1 matches no keyword and reaches parseInt,
                    // and 1 is the value of CHAIN_SPREAD_INSIDE.
                    layoutParams.horizontalChainStyle = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.CHAIN_SPREAD);
                }
                break;
            case "app:layout_constraintVertical_chainStyle":
                // Mirrors the horizontal chain style case for the vertical field, with the same
                // keywords and the same parseInt fallback.
                if ("packed".equals(value.toLowerCase())) {
                    layoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                } else
                if ("spread".equals(value.toLowerCase())) {
                    layoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
                } else
                if ("spread_inside".equals(value.toLowerCase())) {
                    layoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
                }
                else {
                    layoutParams.verticalChainStyle = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.CHAIN_SPREAD);
                }
                break;
            case "app:layout_constraintWidth_default":
                // Unlike chain styles, no keywords are mapped here, so the value reaches parseInt
                // as-is with MATCH_CONSTRAINT_SPREAD (0) as the second argument.
                layoutParams.matchConstraintDefaultWidth = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD);
                break;
            case "app:layout_constraintHeight_default":
                layoutParams.matchConstraintDefaultHeight = Preconditions.parseInt(value, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD);
                break;
            case "app:layout_constraintWidth_min":
                // Min and max bounds share resolveDimensionSize with the gone margins.
                layoutParams.matchConstraintMinWidth = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_constraintWidth_max":
                layoutParams.matchConstraintMaxWidth = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_constraintHeight_min":
                layoutParams.matchConstraintMinHeight = Preconditions.resolveDimensionSize(context, value);
                break;
            case "app:layout_constraintHeight_max":
                layoutParams.matchConstraintMaxHeight = Preconditions.resolveDimensionSize(context, value);
                break;

            /// Creator attributes are accepted but ignored
            case "app:layout_constraintLeft_creator":
                break;
            case "app:layout_constraintTop_creator":
                break;
            case "app:layout_constraintRight_creator":
                break;
            case "app:layout_constraintBottom_creator":
                break;
            case "app:layout_constraintBaseline_creator":
                break;

            // Unrecognised names return false with the params untouched; this includes
            // layout_gravity and layout_weight, which only the Frame and Linear handlers set.
            default:
                result = false;
        }

        return result;
    }

    /**
     * Subclasses of ConstraintLayout.LayoutParams also pass this check, and the cast in
     * applyAttribute accepts them.
     */
    @Override
    public boolean supports(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof ConstraintLayout.LayoutParams;
    }
}
