package com.github.weltebex.homework;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.weltebex.homework.model.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import utils.StatusBarUtils;

/**
 * History (KEY_IS_HISTORY true: the recent answers) or favourites (false: the marked ones). A tap
 * reopens the answer, a long press deletes it.
 */
public final class QuizListActivity extends BaseActivity {
    private final List<HistoryEntity> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private boolean isHistory;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);
        isHistory = getIntent().getBooleanExtra("KEY_IS_HISTORY", true);
        StatusBarUtils.applyTopInset(findViewById(R.id.llTitleBar));
        ((TextView) findViewById(R.id.tvTitle)).setText(isHistory ? R.string.history : R.string.favorite);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tvEmpty);
        ListView list = findViewById(R.id.lvQuiz);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShowResultActivity.class);
            intent.putExtra("KEY_ID", items.get(position).getId());
            startActivity(intent);
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            App.db.historyDao().deleteById(items.get(position).getId());
            refresh();
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        items.clear();
        items.addAll(isHistory ? App.db.historyDao().getRecent() : App.db.historyDao().getActiveHistories());
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private final class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public HistoryEntity getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) view = getLayoutInflater().inflate(R.layout.item_quiz, parent, false);
            HistoryEntity item = items.get(position);
            ImageView cover = view.findViewById(R.id.ivCover);
            if (TextUtils.isEmpty(item.getCover())) {
                cover.setVisibility(View.GONE);
            } else {
                cover.setVisibility(View.VISIBLE);
                cover.setImageBitmap(BitmapFactory.decodeFile(item.getCover()));
            }
            ((TextView) view.findViewById(R.id.tvResult)).setText(item.getResult());
            return view;
        }
    }
}
