/*
 * Seek bar handler for a ToolPanel's styling sliders. The kind field, fixed at construction, picks
 * the property a slider edits: 0 text opacity, 1 horizontal padding, 2 vertical padding, 3
 * background opacity, 4 text size, and any other value corner radius. Each progress change writes
 * the raw value to that slider's label, applies it to the panel's previewText and stores it in the
 * panel's settings. The background-opacity and corner-radius branches both rebuild the preview
 * background from settings, so each one keeps the value the other stored last. Touch start and
 * stop only dispatch by kind.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.util.ExifRotator;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Values 0 to 4 pick a property; any other value falls through to the corner-radius branch.
     */
    public final int kind;
    public final ToolPanel panel;

    public SliderChangeListener(ToolPanel panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    private void startTextOpacity(SeekBar seekBar) {
    }

    private void stopTextOpacity(SeekBar seekBar) {
    }

    private void startHorizontalPadding(SeekBar seekBar) {
    }

    private void stopHorizontalPadding(SeekBar seekBar) {
    }

    private void startVerticalPadding(SeekBar seekBar) {
    }

    private void stopVerticalPadding(SeekBar seekBar) {
    }

    private void startBackgroundOpacity(SeekBar seekBar) {
    }

    private void stopBackgroundOpacity(SeekBar seekBar) {
    }

    private void startTextSize(SeekBar seekBar) {
    }

    private void stopTextSize(SeekBar seekBar) {
    }

    private void startCornerRadius(SeekBar seekBar) {
    }

    private void stopCornerRadius(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                toolPanel.textOpacityValue.setText(val);
                // The slider measures transparency: alpha is 255 minus progress, so progress 0
                // gives 255 (opaque) and progress 100 gives 155.
                int opacity = 255 - progress;
                toolPanel.settings.textAlpha = opacity;
                int color = toolPanel.settings.textColor;
                // The stored textColor keeps its red, green and blue; only its alpha is replaced.
                toolPanel.previewText.setTextColor(Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color)));
                break;
            }

            case 1: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                toolPanel.horizontalPaddingValue.setText(val);
                // Progress is treated as dp and converted to pixels for the left and right
                // padding, while top and bottom stay as they were. Settings keep the dp value, not
                // pixels.
                toolPanel.previewText.setPadding(ExifRotator.dpToPx(toolPanel.requireContext(), progress), toolPanel.previewText.getPaddingTop(), ExifRotator.dpToPx(toolPanel.getContext(), progress), toolPanel.previewText.getPaddingBottom());
                toolPanel.settings.horizontalPadding = progress;
                break;
            }

            case 2: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                toolPanel.verticalPaddingValue.setText(val);
                // Same as the horizontal case, but for top and bottom; left and right padding are
                // kept.
                toolPanel.previewText.setPadding(toolPanel.previewText.getPaddingLeft(), ExifRotator.dpToPx(toolPanel.requireContext(), progress), toolPanel.previewText.getPaddingRight(), ExifRotator.dpToPx(toolPanel.getContext(), progress));
                toolPanel.settings.verticalPadding = progress;
                break;
            }

            case 3: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                toolPanel.backgroundOpacityValue.setText(val);
                // Same inversion as text opacity: progress 55 gives a backgroundAlpha of 200.
                toolPanel.settings.backgroundAlpha = 255 - progress;
                int color = toolPanel.settings.backgroundColor;

                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);

                // A new drawable is built on each change from this alpha, the stored
                // backgroundColor and the stored cornerRadius converted from dp to pixels, so a
                // change of opacity keeps the corner setting.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.argb(toolPanel.settings.backgroundAlpha, red, green, blue));
                gradientDrawable.setCornerRadius(ExifRotator.dpToPx(toolPanel.requireContext(), toolPanel.settings.cornerRadius));

                toolPanel.previewText.setBackground(gradientDrawable);
                break;
            }

            case 4: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                // The label shows the raw progress even when the applied size is raised: progress
                // 10 shows "10" but sets size 15.
                toolPanel.textSizeValue.setText(val);
                // the text size never goes below 15
                if (progress < 15) {
                    progress = 15;
                }
                // setTextSize(float) takes scaled pixels (sp); the same raised value goes into
                // settings.textSize.
                toolPanel.previewText.setTextSize(progress);
                toolPanel.settings.textSize = progress;
                break;
            }

            default: {
                String val = String.valueOf(progress);
                ToolPanel toolPanel = this.panel;
                toolPanel.cornerRadiusValue.setText(val);
                // Stored first. The color below uses settings.backgroundAlpha, so a change of
                // radius keeps the opacity chosen in the background-opacity branch.
                toolPanel.settings.cornerRadius = progress;

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ExifRotator.dpToPx(toolPanel.requireContext(), progress));

                int color = toolPanel.settings.backgroundColor;
                gradientDrawable.setColor(Color.argb(toolPanel.settings.backgroundAlpha, Color.red(color), Color.green(color), Color.blue(color)));

                toolPanel.previewText.setBackground(gradientDrawable);
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                this.startTextOpacity(seekBar);
                return;
            case 1:
                this.startHorizontalPadding(seekBar);
                return;
            case 2:
                this.startVerticalPadding(seekBar);
                return;
            case 3:
                this.startBackgroundOpacity(seekBar);
                return;
            case 4:
                this.startTextSize(seekBar);
                return;
            default:
                this.startCornerRadius(seekBar);
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                this.stopTextOpacity(seekBar);
                return;
            case 1:
                this.stopHorizontalPadding(seekBar);
                return;
            case 2:
                this.stopVerticalPadding(seekBar);
                return;
            case 3:
                this.stopBackgroundOpacity(seekBar);
                return;
            case 4:
                this.stopTextSize(seekBar);
                return;
            default:
                this.stopCornerRadius(seekBar);
        }
    }
}
