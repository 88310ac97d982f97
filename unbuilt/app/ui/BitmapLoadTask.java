    /**
     * Fills a BitmapSequenceView's bitmaps list from data. In the case-1 branch, data is an int
     * array of resource ids decoded through the view's context resources; otherwise it is an
     * ArrayList of file paths. An exception in one decode is printed and that entry is not added,
     * so bitmapCount, copied from the list size after the loop, can be smaller than the input
     * length. Both branches return null.
     */
    public BitmapLoadTask(BitmapSequenceView sequenceView, Object data, int mode) {
        this.mode = mode;
        this.target =  sequenceView;
        this.data = data;
    }

        int i;
        Bitmap bitmap;
            case 1:
                int index = 0;
                while (true) {
                    int[] resIds = (int[]) data;
                    if (index < resIds.length) {
                        int resId = resIds[index];
                        try {
                            bitmap = BitmapFactory.decodeResource( ((BitmapSequenceView) target).context.getResources(), resId);
                            ((BitmapSequenceView) target).bitmaps.add(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        index++;
                    } else {
                        (( BitmapSequenceView) target).bitmapCount = ((BitmapSequenceView) target).bitmaps.size();
                        return null;
                    }
                }
            default:
                for (i = 0; i < ((ArrayList) data).size(); i++) {
                    try {
                        bitmap = BitmapFactory.decodeFile( (String) ((ArrayList)data).get(i));
                        ((BitmapSequenceView) target).bitmaps.add(bitmap);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                ((BitmapSequenceView) target).bitmapCount = ((BitmapSequenceView) target).bitmaps.size();
                return null;
