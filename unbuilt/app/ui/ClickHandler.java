            /**
             * Handles a tap at a list position for a ThemeAdapter2. Kind 0 sends the colour
             * resource at colors[position] to the activity as the text colour. Kind 2 decodes the
             * drawable at colors[position] and applies it as the gradient on stickers. Both kinds
             * store the position in a static index, call clearSelections on the activity, and then
             * refresh the adapter.
             */
            case 0:
                ThemeAdapter2 themeAdapter2 = (ThemeAdapter2)owner;
                // Static index, so it is shared by every ThemeAdapter2 instance.
                ThemeAdapter2.selectedColorIndex = position;
                int backgroundRes = themeAdapter2.colors[position] ;
                MainActivity activity = themeAdapter2.mainActivity;
                activity.applyTextColor(e0.b_2.a(activity, backgroundRes));

                // Colour picks clear with 3 and gradient picks with 1.
                themeAdapter2.activity.clearSelections(3);
                themeAdapter2.notifyDataSetChanged();
                break;
            case 2:
                ThemeAdapter2 gradientAdapter = (ThemeAdapter2)owner;
                ThemeAdapter2.selectedBgIndex = position;
                int bgId = gradientAdapter.colors[position];
                // Decoded once and handed to every matching sticker.
                Bitmap bgBitmap = BitmapFactory.decodeResource(gradientAdapter.mainActivity.getResources(), bgId);

                MainActivity activity2 = gradientAdapter.mainActivity;
                int bgViewCount = activity2.stickerContainer.getChildCount();
                for (int i=0;i<bgViewCount;i++){
                    View bgSticker = activity2.stickerContainer.getChildAt(i);
                    if (bgSticker instanceof TextStickerView) {
                        TextStickerView gradientStickerView = (TextStickerView) bgSticker;
                        // Only text stickers with a visible border get the gradient. Other
                        // children of the container are skipped.
                        if (gradientStickerView.getBorderVisibility()) {
                            gradientStickerView.setGradientBitmap(bgBitmap);
                        }
                    }
                }
                gradientAdapter.activity.clearSelections(1);
                /**
                 * This rebinds every row after the static index has changed.
                 */
                gradientAdapter.notifyDataSetChanged();

                break;
