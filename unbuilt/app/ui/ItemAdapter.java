// unreached library cases of app/ui/ItemAdapter
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.exit_adds.ExitAddsActivity;
import ads.AdViewHolder;
    /**
     * Type is fixed at 4, so each switch on type in this adapter takes the case 4/default branch.
     * source keeps the activity, and the context field keeps its display metrics for the sizing
     * done when holders are created.
     */
    public ItemAdapter(ExitAddsActivity context) {
        type = 4;
        this.source = context;
        this.context = context.getResources().getDisplayMetrics();
    }

            case 4:
            default:
                /**
                 * The count is the current size of the activity's exitAds list, and binding
                 * indexes the same list by position.
                 */
                return ((ExitAddsActivity)source).exitAds.size();
            case 4:
            default:
                /**
                 * Passing false leaves attaching the view to the parent to the caller.
                 */
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                AdViewHolder adHolder = new AdViewHolder(view);
                // All three animations are loaded each time a holder is created. At most one is
                // attached, chosen by the checks below.
                Animation slideup = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.rtilt);
                Animation bounce = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.bounce1);
                /**
                 * zoomanim is loaded from the same bounce1 resource as bounce, so the zoom branch
                 * plays the same animation as the bounce branch.
                 */
                Animation zoomanim = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.bounce1);
                img = view.findViewById(R.id.ad_image);
                adHolder.image = img;
                adHolder.label = view.findViewById(R.id.ad_text);
                // Exit ads use a larger square, e.g. 1080 / 4.5 = 240 px, truncated by the cast.
                img.getLayoutParams().width = (int) (((DisplayMetrics) context).widthPixels / 4.5f);
                /**
                 * Height uses the same expression as width, so the image is square.
                 */
                img.getLayoutParams().height = (int) (((DisplayMetrics) context).widthPixels / 4.5f);
                // tiltFlag 0 wins over bounceFlag, which wins over zoomFlag. If none matches, no
                // animation is set and the activity colours stay as they were.
                if (((ExitAddsActivity)source).tiltFlag == 0) {
                    // Every branch sets the same two teal colours on the activity, so the matching
                    // flag changes only the animation, and the colours are set again each time a
                    // holder is created.
                    img.setAnimation(slideup);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                } else if (((ExitAddsActivity)source).bounceFlag == 1) {
                    img.setAnimation(bounce);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                } else if (((ExitAddsActivity)source).zoomFlag == 1) {
                    img.setAnimation(zoomanim);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                }
                /**
                 * The returned holder already has its image size and label view set, so binding
                 * only has to fill in content.
                 */
                return adHolder;


            case 4:
            default:
                AdViewHolder cholder = (AdViewHolder)holder;
                /**
                 * The item comes from the activity's list at the bound position. Glide then loads
                 * its imageUrl into the holder's image.
                 */
                DataItem cu = (DataItem) ((ExitAddsActivity)source).exitAds.get(position);
                Glide.with(((ExitAddsActivity)source).getApplicationContext()).load(cu.imageUrl).into(cholder.image);
                // Only exit-ad labels are forced to white.
                cholder.label.setTextColor(((ExitAddsActivity)source).getResources().getColor(R.color.white));
                cholder.label.setText(cu.title);
                /**
                 * A new listener carrying this item is attached on each bind, so a reused holder's
                 * click uses the item it currently shows.
                 */
                cholder.image.setOnClickListener(new ItemActionListener2(this, 4, cu));
                return;
