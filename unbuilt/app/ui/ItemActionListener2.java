// unreached cases of app/ui/ItemActionListener2 (ExitAddsActivity, which nothing starts)
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.exit_adds.ExitAddsActivity;
            default:
                DataItem moreAppsItem = (DataItem) item;
                ItemAdapter itemAdapter2 = (ItemAdapter) holder;
                try {
                    Intent i2 = new Intent("android.intent.action.VIEW", Uri.parse(moreAppsItem.url));
                    i2.setPackage("com.android.vending");
                    ((ExitAddsActivity) itemAdapter2.source).startActivity(i2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
