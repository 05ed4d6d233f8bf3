package com.valvito.freshsale.db;

import android.arch.persistence.room.Room;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private AppDataBase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
            AppDataBase.class, "database-name").fallbackToDestructiveMigration().build();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void keywordsAreListedNewestFirstAndAKeywordTwiceIsOneRow() {
        save("苹果", 1);
        save("香蕉", 2);
        save("苹果", 3);
        List<TagBean> history = db.tagDao().getTag().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, history.size());
        assertEquals("苹果", history.get(0).tagName);
        assertEquals("香蕉", history.get(1).tagName);
    }

    private void save(String keyword, long time) {
        TagBean tag = new TagBean();
        tag.tagName = keyword;
        tag.createTime = time;
        Single.fromCallable(() -> db.tagDao().inserTag(tag)).subscribeOn(Schedulers.io()).blockingGet();
    }
}
