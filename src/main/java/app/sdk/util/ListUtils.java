/*
 * Static helpers for lists and arrays: null-tolerant conversion, de-duplication, min and max,
 * size, grouping by a field read through reflection, and three integer sorts. Array overloads pass
 * through toList into the list versions, and distinctToArray chains toList, a HashSet and
 * toTypedArray. Each list sort copies a List<Integer> into an int[], sorts that in place with the
 * matching array method, then boxes it into a new ArrayList, so the input list keeps its order.
 * The class holds no state and cannot be instantiated.
 */
package app.sdk.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListUtils {
    private ListUtils() {
    }

    /**
     * Null or empty input yields a new mutable ArrayList. Otherwise Arrays.asList returns a
     * fixed-size view backed by the array, so add or remove on it throws and element writes reach
     * the array.
     */
    public static <T> List<T> toList(T[] a) {
        List<T> list;
        if (a == null || a.length == 0) {
            list = new ArrayList<>();
        } else {
            list = Arrays.asList(a);
        }

        return list;
    }

    /**
     * 列表去重
     */
    public static <T> List<T> distinct(List<T> list) {
        // Duplicates are judged by equals and hashCode through a HashSet, so the result follows
        // the set's iteration order rather than the input order.
        if (isNullOrEmpty(list))
            return new ArrayList<>();

        Set<T> set = new HashSet<>(list);
        return new ArrayList<>(set);
    }

    /**
     * 列表去重
     *
     * @param clazz t类型
     * @param <T>   T类型
     */
    public static <T> T[] distinctToArray(T[] t, Class<? extends T> clazz) {
        // Returns null, not an empty array, for null or empty input; clazz sets the component type
        // of the array that toTypedArray creates.
        if (isNullOrEmpty(t))
            return null;

        List<T> list = toList(t);
        Set<T> set = new HashSet<>(list);
        list = new ArrayList<>(set);

        return toTypedArray(list, clazz);
    }

    public static int maxInt(List<Integer> list) {
        // Starts at the first element; an empty list returns 0.
        int max = list.isEmpty() ? 0 : list.get(0);
        // The first element is compared with itself, which changes nothing; [4,9,2] leaves 9.
        for (int i : list) {
            if (max < i)
                max = i;
        }
        return max;
    }

    /**
     * toList turns a null or empty array into an empty list, so both cases return 0.
     */
    public static int maxInt(Integer[] nums) {
        return maxInt(toList(nums));
    }

    public static long maxLong(List<Long> list) {
        long max = list.isEmpty() ? 0 : list.get(0);
        for (long i : list) {
            if (max < i)
                max = i;
        }
        return max;
    }

    public static long maxLong(Long[] nums) {
        return maxLong(toList(nums));
    }

    public static int minInt(List<Integer> list) {
        // Starts at the first element; an empty list returns 0.
        int max = list.isEmpty() ? 0 : list.get(0);
        // Here max holds the running minimum; [4,9,2] leaves 2.
        for (int i : list) {
            if (max > i)
                max = i;
        }
        return max;
    }

    public static int minInt(Integer[] nums) {
        return minInt(toList(nums));
    }

    public static long minLong(List<Long> list) {
        long max = list.isEmpty() ? 0 : list.get(0);
        for (long i : list) {
            if (max > i)
                max = i;
        }
        return max;
    }

    public static long minLong(Long[] nums) {
        return minLong(toList(nums));
    }

    public static <T> int sizeOf(List<T> list) {
        return ListUtils.isNullOrEmpty(list) ? 0 : list.size();
    }

    public static <T> int sizeOf(T[] list) {
        return ListUtils.isNullOrEmpty(list) ? 0 : list.length;
    }

    /**
     * 对列表里的对象字段分组
     */
    public static <T> Map<String, List<T>> groupByField(String field, List<T> data) {
        // Reads the field named by field from each bean by reflection and casts it to String;
        // beans with equal values share one list, in input order. getDeclaredField finds only
        // fields declared on the bean's own class. If the lookup or the cast throws, the trace is
        // printed and the bean is grouped under the null key, which HashMap accepts.
        Map<String, List<T>> resultMap = new HashMap<>();
        if (data == null || data.size() == 0) {
            return resultMap;
        }
        for (Object bean : data) {
            String key = null;
            try {
                Field dateField = bean.getClass().getDeclaredField(field);
                dateField.setAccessible(true);
                key = (String) dateField.get(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultMap.containsKey(key)) {
                resultMap.get(key).add((T) bean);
            } else {
                List<T> mapList = new ArrayList<>();
                mapList.add((T)bean);
                resultMap.put(key, mapList);
            }
        }
        return resultMap;
    }

    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    public static <T> boolean isNullOrEmpty(T[] nums) {
        return nums == null || nums.length == 0;
    }

    public static <T> T[] toTypedArray(List<T> list, Class<? extends T> clazz) {
        if (list == null || list.size() == 0 || clazz == null)
            return null;

        // The array is created with exactly list.size() slots, so toArray fills it rather than
        // allocating another.
        return list.toArray((T[]) Array.newInstance(clazz, list.size()));
    }

    /**
     * Unboxing copies the values into an int[], so the caller's list is left unchanged.
     */
    public static List<Integer> sortIntegerList(List<Integer> list, boolean isAsc) {
        int[] ary = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ary[i] = list.get(i);
        }

        ary = bubbleSortArray(ary, isAsc);

        List<Integer> resultList = new ArrayList<>();
        for (int i : ary) {
            resultList.add(i);
        }

        return resultList;
    }

    /**
     * 冒泡排序(Bubble Sort)
     */
    public static int[] bubbleSortArray(int[] numbers, boolean isAsc) {
        // Runs n-1 full passes over adjacent pairs with no early exit. Equal neighbours are never
        // swapped, so equal values keep their order, and the array is sorted in place. Ascending
        // [3,1,2]: the first pass swaps 3 past 1 and then past 2, giving [1,2,3].
        for (int i = 0; i < numbers.length - 1; i++)
            for (int j = 0; j < numbers.length - 1; j++) {
                boolean exchange = false;
                if (isAsc) {
                    exchange = numbers[j] > numbers[j + 1]; //交换条件
                } else {
                    exchange = numbers[j] < numbers[j + 1];
                }

                if (exchange) {
                    int temp = numbers[j]; //交换
                    numbers[j] = numbers[j + 1];
                    numbers[j + 1] = temp;
                }
            }
        return numbers;
    }

    /**
     * 选择排序(Selection Sort)
     */
    public static List<Integer> selectionSortList(List<Integer> list, boolean isAsc) {
        int[] ary = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ary[i] = list.get(i);
        }

        ary = selectionSortArray(ary, isAsc);

        List<Integer> resultList = new ArrayList<>();
        for (int i : ary) {
            resultList.add(i);
        }

        return resultList;
    }

    /**
     * 选择排序(Selection Sort)
     */
    public static int[] selectionSortArray(int[] numbers, boolean isAsc) {
        // For each slot i, finds the extreme value among the later elements (the smallest when
        // ascending), keeping it in temp and its index in t, then swaps it into slot i. t = 0
        // serves as a no-swap marker, because j starts at i+1 and a found index is never 0.
        // Ascending [3,1,2]: i=0 finds 1 at t=1 giving [1,3,2]; i=1 finds 2 at t=2 giving [1,2,3].
        for (int i = 0; i < numbers.length - 1; i++) {
            int temp = numbers[i];
            int t = 0;
            for (int j = i + 1; j <= numbers.length - 1; j++) {
                boolean exchange = false;
                if (isAsc) {
                    exchange = temp > numbers[j]; //交换条件
                } else {
                    exchange = temp < numbers[j]; //交换条件
                }

                if (exchange) {
                    temp = numbers[j];
                    t = j;
                }
            }
            if (t != 0) {
                numbers[t] = numbers[i];
                numbers[i] = temp;
            }
        }
        return numbers;
    }

    /**
     * 插入排序(Insertion Sort)
     */
    public static List<Integer> insertionSortList(List<Integer> list, boolean isAsc) {
        int[] ary = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ary[i] = list.get(i);
        }

        ary = insertionSortArray(ary, isAsc);

        List<Integer> resultList = new ArrayList<>();
        for (int i : ary) {
            resultList.add(i);
        }

        return resultList;
    }

    /**
     * 插入排序(Insertion Sort)
     */
    public static int[] insertionSortArray(int[] numbers, boolean isAsc) {
        // Takes each element from index 1 as temp and shifts earlier elements one slot right while
        // they should follow it, stopping at the first that should not. t ends at the last vacated
        // slot, where temp is placed, and stays -1 when nothing moved. Ascending [2,3,1] at i=2: 3
        // and 2 shift right and t=0, giving [1,2,3].
        for (int i = 1; i < numbers.length; i++) {
            int t = -1;
            int temp = numbers[i];
            for (int j = i - 1; j >= 0; j--) {
                boolean exchange = false;
                if (isAsc) {
                    exchange =  temp < numbers[j];
                } else {
                    exchange = temp > numbers[j];
                }

                if (!exchange) {
                    break;
                }

                numbers[j + 1] = numbers[j];
                t = j;
            }
            if (t > -1) {
                numbers[t] = temp;
            }
        }
        return numbers;
    }
}
