/*
 * Binds each SubjectData to a card that shows its page image, cached on disk by name. A bind first
 * shows the cached copy from the app-private data folder. It then downloads the image from its URL
 * into a Target that shows the fresh bitmap and rewrites the cache file, so a page seen once can
 * be shown from storage on later binds.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade7.khmer.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.CardViewHolder> {

    /**
     * Holds the list reference passed in, not a copy; binding and getItemCount read it directly.
     */
    List<SubjectData> arrayList;
    private Context mContext;




    public ItemsAdapter(Context mContext, List<SubjectData> arrayList) {
        this.arrayList = arrayList;
        this.mContext = mContext;

        }

    @Override
    public ItemsAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemsAdapter.CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_single_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final ItemsAdapter.CardViewHolder holder, final int position) {
        final SubjectData subjectData = arrayList.get(position);
        final ImageView imageView = holder.imageIV;
        ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
        // Private app directory where downloaded pages are cached
        File directory = cw.getDir("data", Context.MODE_PRIVATE);
        // The cache path is the private "data" dir plus SubjectName and ".jpg", e.g. 202Aap.jpg;
        // rows with the same name, like the blank ones, read and write one file.
        File mypath=new File(directory,subjectData.SubjectName + ".jpg");

        // The Target shows the downloaded bitmap and saves it as JPEG at quality 100. A write
        // failure is only printed, and a failed download leaves whatever the view already shows.
        Target target=new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
                File directory = cw.getDir("data", Context.MODE_PRIVATE);
                File mypath=new File(directory,subjectData.SubjectName + ".jpg");

                try {
                    System.out.println("mypath = " + mypath);

                    FileOutputStream fos = new FileOutputStream(mypath);
                    // Use the compress method on the BitmapImage object to write image to the OutputStream
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };


        if (imageView.getTag() != null) Picasso.get().cancelRequest((Target) imageView.getTag()); // a rebound row drops its old page's download
        // The tag also keeps a strong reference to the target while the download runs, since
        // Picasso holds targets weakly.
        imageView.setTag(target);
        //load cache
        Picasso.get().load(mypath).into(imageView);
        Picasso.get().load(subjectData.Image).into(target);



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageIV;

        public CardViewHolder(View itemView) {
            super(itemView);

            imageIV = itemView.findViewById(R.id.imageIV);

        }

    }
}
