// unreached cases of app/ui/ItemActionListener2 (ExitAddsActivity, which nothing starts)
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.exit_adds.ExitAddsActivity;
            /**
             * In the default case the clicked item is an exit-ad DataItem, and the holder is the
             * ItemAdapter whose source activity starts the intent.
             */
            default:
                DataItem moreAppsItem = (DataItem) item;
                ItemAdapter exitAdsAdapter = (ItemAdapter) holder;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(moreAppsItem.url));
                    // setPackage limits the VIEW intent to the Play Store app, and any exception
                    // from startActivity is only logged.
                    intent.setPackage("com.android.vending");
                    ((ExitAddsActivity) exitAdsAdapter.source).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
